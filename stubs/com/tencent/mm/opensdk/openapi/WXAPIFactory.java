// Stand-in for WeChat's SDK (billing, served only as AARs).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * appId is ignored here, unlike in WeChat's factory.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }
}
