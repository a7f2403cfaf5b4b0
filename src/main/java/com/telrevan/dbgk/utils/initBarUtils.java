/*
 * Colors the activity's status bar with R.color.bar; Window.setStatusBarColor needs API 21 or
 * higher.
 */
package com.telrevan.dbgk.utils;

import android.app.Activity;

import com.telrevan.dbgk.R;

public class initBarUtils {
    // 状态栏着色
    public static void setSystemBar(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.bar));
    }
}
