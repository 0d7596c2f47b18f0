/*
 * Shows each LocalMedia's path in a photo_gv_item cell through Glide and forwards taps to an
 * optional listener. list is protected and read on every call, so a subclass such as
 * GridImageAdapters can replace it, or add cells by overriding the count and view type. The list
 * must not be null, because getItemCount calls size on it.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.R;

import java.util.List;

/**
 * Read-only grid of pictures, each loaded from its LocalMedia path. A tap reports the position.
 * GridImageAdapters adds an "add" cell to it.
 */
public class PhotoViewAdapter extends RecyclerView.Adapter<PhotoViewAdapter.ViewHolder> {

    protected Context mContext;
    protected List<LocalMedia> list;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public PhotoViewAdapter(Context context, List<LocalMedia> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_gv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // centerCrop fills the cell, bg_color stands in while the picture loads, and
        // DiskCacheStrategy.ALL caches both the source and the cropped result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.bg_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(list.get(position).getPath())
                .apply(options)
                .into(holder.fiv);
        holder.fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the position stays right after
                    // cells move; it is RecyclerView.NO_POSITION (-1) while the cell is being
                    // removed.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;

        public ViewHolder(View view) {
            super(view);
            fiv = (ImageView) view.findViewById(R.id.fiv);
        }
    }
}
