/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves. Sharing is an outside
 * service and is not rebuilt: there is no share result to hand back.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
