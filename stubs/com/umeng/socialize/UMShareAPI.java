// Replacement for the share API (not served): hands a share's result to its listener.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    static final int REQUEST_CODE = 10103;
    static ShareAction pending;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && pending != null) {
            ShareAction done = pending;
            pending = null;
            done.finished(resultCode);
        }
    }
}
