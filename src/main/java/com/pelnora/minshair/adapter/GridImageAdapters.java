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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures followed by an "add" cell. The add cell is left out once selectMax
 * pictures are picked; tapping it calls onAddPicClick, tapping a picture reports its position.
 */
public class GridImageAdapters extends RecyclerView.Adapter<GridImageAdapters.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private int addResource = android.R.drawable.ic_input_add;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapters(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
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

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_gv_item, parent, false);
        return new ViewHolder(view);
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
                        mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;

        public ViewHolder(View view) {
            super(view);
            fiv = (ImageView) view.findViewById(R.id.fiv);
        }
    }
}
