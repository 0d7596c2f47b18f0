/*
 * Stand-in for the device camera (not rebuilt): hands over the picture that a run or test gave it, and nothing
 * before that. Decoding the picture is the scanner's own work.
 */
package com.pelnora.minshair.scan;

import android.graphics.Bitmap;

public class ScanCamera {

    private static Bitmap frame;

    public static void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    /** The current picture, or null when the camera has none. */
    public static Bitmap takeFrame() {
        return frame;
    }
}
