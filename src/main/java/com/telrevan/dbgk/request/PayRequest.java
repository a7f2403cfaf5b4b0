package com.telrevan.dbgk.request;

// 账户支付请求，结果交给 OnPayListener
public class PayRequest {
}
