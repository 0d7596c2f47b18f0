/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a picture to share.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
