package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures followed by an "add" cell. The add cell is left out once selectMax
 * pictures are picked; tapping it calls onAddPicClick, tapping a picture reports its position.
 */
public class GridImageAdapters extends PhotoViewAdapter {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private int selectMax = 9;
    private int addResource = android.R.drawable.ic_input_add;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapters(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, new ArrayList<LocalMedia>());
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setAddResource(int addResource) {
        this.addResource = addResource;
    }

    /**
     * The files to upload: the compressed copy where there is one, else the picked file.
     */
    public List<String> getPathList() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : list) {
            paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return paths;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.fiv.setImageResource(addResource);
            holder.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
