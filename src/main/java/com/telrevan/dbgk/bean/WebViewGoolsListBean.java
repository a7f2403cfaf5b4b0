/*
 * One cart line that holds only its quantity, num, and is Serializable.
 */
package com.telrevan.dbgk.bean;

import java.io.Serializable;

// 购物车中的一行
public class WebViewGoolsListBean implements Serializable {
    public int num;
}
