/*
 * Shows each JoinBean as a row with its role name in tv_name and an image in iv, loaded by Glide
 * from getImage appended to a fixed host prefix. A tap on the image goes to the listener given
 * through setOnItemClikcListener, along with the row's position, so that listener must be set
 * before any image is tapped.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.JoinBean;

import java.util.List;

public class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.LessonHolder> {
    private Context mContext;
    private List<JoinBean> mDatas;
    /**
     * Stays null until setOnItemClikcListener is called, and onClick reads it only when a tap
     * happens.
     */
    private RecylerViewItemClikcListener mListener;

    public JoinAdapter(Context mContext, List<JoinBean> mDatas) {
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
        holder.tv_name.setText(mDatas.get(position).getRole_name());
        // getImage is appended as-is to the host prefix. A successful load cross-fades in, and a
        // failed one shows img_lesson.
        Glide.with(mContext).load("http://app.example/" + mDatas.get(position).getImage())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_lesson))
                .into(holder.iv);
        // A new listener is set on each bind and replaces the one from the item this recycled row
        // showed before, so the position it reports is the one the row was last bound with.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.inItemClikcListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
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
     * Can be called at any time, because each tap reads mListener when it fires and so reaches the
     * latest listener.
     */
    public void setOnItemClikcListener(RecylerViewItemClikcListener mListener) {
        this.mListener = mListener;
    }
}
