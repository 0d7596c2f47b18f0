/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the Weibo share
 * callback screen. Sharing is not rebuilt, so there is no callback to handle; it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
