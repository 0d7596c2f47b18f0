/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a web page to share.
 * Sharing is not rebuilt, so its parts are taken and not sent anywhere.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
