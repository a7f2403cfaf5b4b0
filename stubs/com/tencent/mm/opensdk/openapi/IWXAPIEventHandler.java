// Stand-in for WeChat's SDK (billing, served only as AARs): takes WeChat's reply.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's interface also declares onReq, which is absent here.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
