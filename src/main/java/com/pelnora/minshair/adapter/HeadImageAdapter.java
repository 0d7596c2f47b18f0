/*
 * Renders one avatar per HeadImageEntity, leaving counting and item lookup to SimpleBaseAdapter
 * and reading each row's data from its inherited datas list. Each row inflates item_head_img once
 * and caches its ImageView in a holder on the view tag. On every bind, Glide loads the head
 * picture path appended to a fixed image host, cross-fades it in, and falls back to the default
 * circle image on error.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.HeadImageEntity;

import java.util.List;

class HeadImageAdapter extends SimpleBaseAdapter<HeadImageEntity> {
    public HeadImageAdapter(Context context, List<HeadImageEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeadImageViewHolder holder = null;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the item XML's layout params
            // without adding the view, which the AdapterView does itself.
            convertView = LayoutInflater.from(c).inflate(R.layout.item_head_img, parent, false);
            holder = new HeadImageViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (HeadImageViewHolder) convertView.getTag();
        }
        // The load is issued on every bind, not only on creation, so a recycled view is pointed at
        // the current position's picture; Glide cancels an earlier request aimed at the same
        // ImageView.
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.img_circle_def);
        Glide.with(c).load("http://app.images.example/" + datas.get(position).getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(requestOptions)
                .into(holder.iv_head);
        return convertView;
    }

    class HeadImageViewHolder {
        private ImageView iv_head;
    }
}
