/*
 * Sets the screen title from the starting Intent's "title" string extra; other extras it may
 * carry, such as count, are not read here.
 */
package com.telrevan.dbgk.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// 支付结果页
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
