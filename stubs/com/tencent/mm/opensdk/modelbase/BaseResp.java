// Stand-in for WeChat's SDK (billing, served only as AARs): the reply's error code.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
