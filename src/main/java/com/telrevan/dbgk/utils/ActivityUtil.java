/*
 * App-wide singleton stack of activities registered through addActivity; finishActivity finishes
 * and drops every entry whose class equals the given one exactly.
 */
package com.telrevan.dbgk.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

// 打开的 Activity 栈
public class ActivityUtil {
    private static final ActivityUtil instance = new ActivityUtil();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityUtil getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            // Uses equals, not isInstance, so subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                activity.finish();
                // Removes through the iterator so the stack can shrink while it is walked;
                // removing through the Stack itself here would throw
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }
}
