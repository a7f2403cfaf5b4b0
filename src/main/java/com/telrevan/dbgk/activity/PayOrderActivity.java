/*
 * Order screen whose only work is to put itself on ActivityUtil's stack, so that
 * finishActivity(PayOrderActivity.class) can later find it and close it.
 */
package com.telrevan.dbgk.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telrevan.dbgk.utils.ActivityUtil;

// 订单页：支付完成后由 PayActivity 关闭
public class PayOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getAppManager().addActivity(this);
    }
}
