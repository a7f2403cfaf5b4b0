/*
 * Reads the device's Settings.Secure ANDROID_ID once when the process starts and keeps it in a
 * static field, which stays null until onCreate has run.
 */
package com.telrevan.dbgk;

import android.app.Application;
import android.provider.Settings;

public class YYJXApplication extends Application {

    // 设备id，用作请求的 cache_id
    public static String DEVICE_ID;

    @Override
    public void onCreate() {
        super.onCreate();
        DEVICE_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
