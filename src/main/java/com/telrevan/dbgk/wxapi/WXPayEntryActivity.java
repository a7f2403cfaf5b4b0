/*
 * Builds a WeChat API for WXPayMain.APP_ID and hands it the starting Intent; handleIntent decodes
 * the reply and calls onResp, which re-sends errCode under action "wxPayCallBack" with extra
 * "wxPayCode" and then closes this screen without showing anything.
 */
package com.telrevan.dbgk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrevan.dbgk.utils.wxpay.WXPayMain;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 微信支付的回调：把 errCode 广播给支付页
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXPayMain.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("wxPayCallBack");
        intent.putExtra("wxPayCode", resp.errCode);
        // The broadcast goes to whichever receiver is registered for "wxPayCallBack"; if none is
        // registered, the code is lost.
        sendBroadcast(intent);
        // Finishes right after broadcasting because this screen sets no view of its own.
        finish();
    }
}
