/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves. Sharing is an outside
 * service and is not rebuilt: share() reports the share as failed (onStart, then onError), never done.
 * The last share asked for is kept (getLastPlatform / getLastMedia) so a run can see what the app shared.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb media;
    private static SHARE_MEDIA lastPlatform;
    private static UMWeb lastMedia;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public void share() {
        lastPlatform = platform;
        lastMedia = media;
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new UnsupportedOperationException("分享服务不可用"));
        }
    }

    public static SHARE_MEDIA getLastPlatform() {
        return lastPlatform;
    }

    public static UMWeb getLastMedia() {
        return lastMedia;
    }
}
