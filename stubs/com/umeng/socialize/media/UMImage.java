// Replacement for the share API (not served): the picture of a share, not sent by the text share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /**
     * The bitmap is ignored here, whereas UMeng's UMImage keeps it.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }
}
