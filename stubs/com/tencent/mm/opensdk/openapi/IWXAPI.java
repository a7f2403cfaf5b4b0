// Stand-in for WeChat's SDK (billing, served only as AARs): replies as WeChat does, by starting the
// app's wxapi.WXPayEntryActivity; unpaid (errCode -2) unless a test sets errCode.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    public static int errCode = -2;
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /**
     * Starts the app's WXPayEntryActivity directly, whereas WeChat's SDK opens WeChat, which
     * replies later.
     */
    public boolean sendReq(PayReq req) {
        Intent reply = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
        context.startActivity(reply.putExtra("errCode", errCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra("errCode", -1);
        handler.onResp(resp);
        return true;
    }
}
