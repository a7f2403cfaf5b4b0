/*
 * Builds an Alipay order string from the fixed merchant values and the call's arguments, runs
 * PayTask.pay on a new thread, and posts the raw result string to the given CallBack as an
 * SDK_PAY_FLAG message, which CallBack turns into a PayResult.
 */
package com.telrevan.dbgk.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

public class PayMain {
    // 商户 PID 与收款账号
    static final String PARTNER = "PARTNER_PLACEHOLDER";
    static final String SELLER = "SELLER_PLACEHOLDER";

    private final Activity activity;
    private final CallBack callBack;
    private final String notifyUrl;

    public PayMain(Activity activity, CallBack callBack, String notifyUrl) {
        this.activity = activity;
        this.callBack = callBack;
        this.notifyUrl = notifyUrl;
    }

    public void Pay(String subject, String body, String price, String orderNo) {
        // Each value sits between double quotes as key="value", and the pairs are joined with &;
        // the arguments go in as given, with no encoding.
        final String orderInfo = "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\"&out_trade_no=\"" + orderNo
                + "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        // PayTask.pay blocks until the payment ends, so it runs off the caller's thread; the
        // result reaches the CallBack's looper through the message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                callBack.obtainMessage(CallBack.SDK_PAY_FLAG, result).sendToTarget();
            }
        }).start();
    }
}
