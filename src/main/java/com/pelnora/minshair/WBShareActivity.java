/*
 * Reuses the Umeng share library's callback activity, unchanged, under this package.
 */
package com.pelnora.minshair;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
