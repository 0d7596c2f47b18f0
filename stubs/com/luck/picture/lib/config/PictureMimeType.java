/*
 * Stand-in for the PictureSelector gallery library (com.luck.picture.lib), which no registry serves in this
 * API: media kinds.
 */
package com.luck.picture.lib.config;

public class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    /** 1 for a picture type, 2 for video, 3 for audio (by the MIME type's prefix). */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
