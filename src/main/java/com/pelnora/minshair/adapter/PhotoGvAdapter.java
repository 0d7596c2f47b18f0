/*
 * Fills a grid with LocalMedia images. For each cell, Glide loads the item's path into the cell's
 * ImageView, cropping it to the centre. A background colour stands in until the load finishes, and
 * both source and resized data are kept in Glide's disk cache. RecordDetailsClentAdapter uses this
 * adapter for the picture grid on each follow-up record.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;

import java.util.List;

public class PhotoGvAdapter extends SimpleBaseAdapter<LocalMedia> {

    public PhotoGvAdapter(Context context, List<LocalMedia> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.photo_gv_item, parent,false);
            holder = new viewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.fiv);
            convertView.setTag(holder);
        }else{
            holder = (viewHolder) convertView.getTag();
        }
        // The options are rebuilt on every bind. DiskCacheStrategy.ALL caches both the original
        // download and the transformed result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.bg_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // c is the context inherited from SimpleBaseAdapter. Loading into a recycled ImageView
        // makes Glide drop any earlier request still pending for that view.
        Glide.with(c)
                .load(datas.get(position).getPath())
                .apply(options)
                .into(holder.iv);
        return convertView;
    }

    class viewHolder {
        ImageView iv;
    }
}
