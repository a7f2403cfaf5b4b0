/*
 * Callback pair for an account payment: success gets the server's reply bean, and failure gets
 * Volley's error.
 */
package com.telrevan.dbgk.listener;

import com.android.volley.VolleyError;
import com.telrevan.dbgk.bean.BaseObjectBean;

// 账户支付的结果
public interface OnPayListener {
    void onPaySuccess(BaseObjectBean baseObjectBean);

    void onPayFailed(VolleyError e);
}
