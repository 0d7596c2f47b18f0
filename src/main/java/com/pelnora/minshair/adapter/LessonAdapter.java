/*
 * Shows each course type as a row with getType_name in tv_name and the first picture from its
 * getPic JSON array in iv. The picture comes from Glide or, when there is none, from the
 * img_lesson placeholder. A tap on the picture sends the row's position to the listener given
 * through setOnItemClikcListener, which must be set before the first tap.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.LessonEntity;

import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonHolder> {
    private Context mContext;
    /**
     * Read on every bind. A null list gives zero rows through getItemCount.
     */
    private List<LessonEntity.ResultBean.ClassBean> mDatas;
    private RecylerViewItemClikcListener mListener;

    public LessonAdapter(Context mContext, List<LessonEntity.ResultBean.ClassBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_lesson_item, null);
        LessonHolder mLessonHolder = new LessonHolder(view);
        return mLessonHolder;
    }

    @Override
    public void onBindViewHolder(LessonHolder holder, final int position) {
        holder.tv_name.setText(mDatas.get(position).getType_name());

        // getPic holds a JSON array of path strings, and only its first entry is loaded after the
        // host prefix. For example, an array of two paths loads just the first one.
        List<String> listDatas = JSON.parseArray(mDatas.get(position).getPic(), String.class);
        // With a null or empty array no request is made, and the ImageView shows the default picture.
        if (listDatas != null && listDatas.size() > 0) {
            Glide.with(mContext).load("http://app.example/" + listDatas.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.img_lesson))
                    .into(holder.iv);
        } else {
            // clear cancels any request still pending from the item this recycled row showed
            // before, so a late image cannot replace the placeholder set on the next line.
            Glide.with(mContext).clear(holder.iv);
            holder.iv.setImageResource(R.drawable.img_lesson);
        }

        // Each bind replaces the listener, so a tap reports the position this row was last bound
        // with.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.inItemClikcListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the list can be built before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    class LessonHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv;

        public LessonHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Must be set before any picture is tapped, because onClick calls mListener without a null
     * check.
     */
    public void setOnItemClikcListener(RecylerViewItemClikcListener mListener) {
        this.mListener = mListener;
    }
}
