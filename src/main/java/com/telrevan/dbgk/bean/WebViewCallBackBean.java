/*
 * Data of a cart purchase reply; for the test lines with num 2 and 3, the test server answers
 * count 2 and zongrenci 5.
 */
package com.telrevan.dbgk.bean;

import java.util.List;

public class WebViewCallBackBean {
    public int count;
    public int zongrenci;
    public List<WebViewGoolsListBean> list;

    public int getCount() {
        return count;
    }

    public int getZongrenci() {
        return zongrenci;
    }

    public List<WebViewGoolsListBean> getList() {
        return list;
    }
}
