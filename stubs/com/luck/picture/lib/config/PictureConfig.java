/*
 * Stand-in for the PictureSelector gallery library (com.luck.picture.lib), which no registry serves in this
 * API: request code, selection mode and the result extra.
 */
package com.luck.picture.lib.config;

public class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Extra of a result Intent holding the picked ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** Extras of PictureExternalPreviewActivity: the list to show and the first position. */
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
}
