// Stand-in for WeChat's SDK (billing, served only as AARs): the pay request's fields.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}
