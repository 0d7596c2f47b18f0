/*
 * Turns a RecyclerView into a grid for picking images with the PictureSelector library and keeps
 * the chosen LocalMedia list. Either constructor builds a GridImageAdapters whose add tile calls
 * addPicture. addPicture opens the gallery with the current selection pre-checked and asks for a
 * result under this instance's request code. The host activity must pass its onActivityResult
 * arguments to bindActivityResult, which swaps in the returned list and refreshes the grid;
 * getAdapter then gives the chosen paths. Tapping a grid item opens a preview only for one kind of
 * media.
 */
package com.pelnora.minshair.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.adapter.GridImageAdapters;
import com.pelnora.minshair.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectImageUtils {
    Activity activity;
    List<LocalMedia> selectList;
    /**
     * The default of 9 is replaced by the value each constructor receives.
     */
    int   maxSelectNum = 9;
    int requestCode;
    GridImageAdapters mAdapter;

    public SelectImageUtils(Activity activity, RecyclerView recyclerView, int maxSelectNum) {
        this.activity = activity;
        // This constructor always uses the library's standard choose request code and a
        // three-column grid.
        this.requestCode = PictureConfig.CHOOSE_REQUEST;
        this.maxSelectNum = maxSelectNum;
        selectList = new ArrayList<LocalMedia>();
        List<String> permissionStrings = new ArrayList<String>();
        mAdapter = new GridImageAdapters(activity, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPicture();
            }
        });

        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity,
                3, FullyGridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // The adapter and the field start on the same list object; bindActivityResult later
        // replaces both together, and the item listener reads the field, so previews follow the
        // newest list.
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // The guard skips the lookup when nothing is selected; otherwise position indexes
                // selectList directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();//判断是否是视频
                    // Only a result of 1 opens the external preview, which shows the whole
                    // selection starting at the tapped item. Results 2 and 3, marked in the code
                    // as video and audio, do nothing.
                    switch (PictureMimeType.pictureToVideo(pictureType)) {
                        case 1:


                            PictureSelector.create(SelectImageUtils.this.activity).externalPicturePreview(position, selectList);

                            break;
                        case 2:
                            // 预览视频

                            break;
                        case 3:
                            // 预览音频

                            break;
                    }
                }
            }
        });
    }

    /**
     * Same setup as the first constructor, but the caller picks the column count and request code.
     * bindActivityResult reacts only to the standard choose code or 909, so results for any other
     * code here are never applied.
     */
    public SelectImageUtils(Activity activity, RecyclerView recyclerView, int maxSelectNum, int column,int requestCode) {
        this.activity = activity;
        this.maxSelectNum = maxSelectNum;
        this.requestCode=requestCode;
        selectList = new ArrayList<LocalMedia>();
        List<String> permissionStrings = new ArrayList<String>();
        mAdapter = new GridImageAdapters(activity, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPicture();
            }
        });

        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity,
                column, FullyGridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();//判断是否是视频
                    switch (PictureMimeType.pictureToVideo(pictureType)) {
                        case 1:
                            PictureSelector.create(SelectImageUtils.this.activity).externalPicturePreview(position, selectList);

                            break;
                        case 2:
                            // 预览视频
                            break;
                        case 3:
                            // 预览音频
                            break;
                    }
                }
            }
        });
    }
    public void  setAddReource(int resource){
        mAdapter.setAddResource(resource);
    }


    public void addPicture(){

        // The library reports back to the activity's onActivityResult under requestCode.
        // previewImage(false) turns off preview inside the picker, selectionMedia passes the
        // current list so earlier picks stay checked, and maxSelectNum caps the total.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .previewImage(false)
                .isGif(true)
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(requestCode);
    }
    public void bindActivityResult(int requestCode, int resultCode, Intent data){
        // Ignores any result that is not RESULT_OK. A code is accepted only if it also equals this
        // instance's requestCode, so with two instances on one screen, one on the standard code
        // and one on 909, each takes only its own result.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        if(this.requestCode==PictureConfig.CHOOSE_REQUEST) {
                            // The returned list replaces the field rather than being merged, so it
                            // holds everything checked in the picker, including the earlier picks
                            // passed in by addPicture.
                            selectList = PictureSelector.obtainMultipleResult(data);
                            mAdapter.setList(selectList);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 909:
                        if(this.requestCode==909){
                            selectList = PictureSelector.obtainMultipleResult(data);
                            mAdapter.setList(selectList);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }
    public List<String> getAdapter(){
        // Returns whatever path list the adapter builds from its current media.
        return  mAdapter.getPathList();
    }


}
