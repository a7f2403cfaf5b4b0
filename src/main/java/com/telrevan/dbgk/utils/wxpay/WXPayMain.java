/*
 * Fills a WeChat PayReq from the server's prepay id, nonce and sign plus the fixed app and
 * merchant ids, and sends it through a WeChat API created for APP_ID; the reply comes back later
 * through WXPayEntryActivity.
 */
package com.telrevan.dbgk.utils.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayMain {
    // 微信开放平台的 AppID 与商户号
    public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    static final String PARTNER_ID = "WX_PARTNER_ID_PLACEHOLDER";

    private final Context context;

    public WXPayMain(Context context) {
        this.context = context;
    }

    public void sendPayReq(String prepayId, String nonceStr, String sign) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        // timeStamp is in whole seconds since the epoch, so 12345 ms becomes "12".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = sign;
        WXAPIFactory.createWXAPI(context, APP_ID).sendReq(req);
    }
}
