/*
 * Dispatches messages by their what value: SDK_PAY_FLAG messages have their string obj parsed into
 * a PayResult, and any other what goes out raw through the two-argument call.
 */
package com.telrevan.dbgk.utils.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

// 在主线程上交付支付宝的结果
public abstract class CallBack extends Handler {
    static final int SDK_PAY_FLAG = 1;

    public CallBack(Context context) {
        // The Context is used only to find the main looper and is not kept.
        super(context.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SDK_PAY_FLAG) {
            call(new PayResult((String) msg.obj));
        } else {
            call(msg.what, msg.obj);
        }
    }

    public abstract void call(int what, Object obj);

    public abstract void call(PayResult result);
}
