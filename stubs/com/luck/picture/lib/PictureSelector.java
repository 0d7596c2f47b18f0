/*
 * Stand-in for the PictureSelector gallery library (com.luck.picture.lib), which no registry serves in this
 * API. The device's gallery is not rebuilt: forResult() opens nothing, so no selection comes back unless a
 * result Intent carries PictureConfig.EXTRA_RESULT_SELECTION. The preview shows the given pictures.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel();
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list instanceof List ? (List<LocalMedia>) list : new ArrayList<LocalMedia>();
    }

    /** The gallery options; the stand-in has no gallery to apply them to. */
    public static class SelectionModel {

        public SelectionModel maxSelectNum(int maxSelectNum) {
            return this;
        }

        public SelectionModel imageSpanCount(int imageSpanCount) {
            return this;
        }

        public SelectionModel selectionMode(int selectionMode) {
            return this;
        }

        public SelectionModel isCamera(boolean isCamera) {
            return this;
        }

        public SelectionModel previewImage(boolean previewImage) {
            return this;
        }

        public SelectionModel isGif(boolean isGif) {
            return this;
        }

        public SelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
            return this;
        }

        public void forResult(int requestCode) {
        }
    }
}
