/*
 * Shows each admin entry in a RecyclerView row as an avatar and a "name(job)" label. The list is
 * kept by reference, so its owner's changes appear once the adapter is notified.
 * onCreateViewHolder inflates a row and wraps it in CompAnnounPermissionViewHolder, and
 * onBindViewHolder fills that holder from the entry at the given position.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.AdminiEntity;
import com.pelnora.minshair.view.SlideView.CompAnnounPermissionViewHolder;

import java.util.List;

public class AdminPermissionAdapter extends RecyclerView.Adapter<CompAnnounPermissionViewHolder> {
    private final Context mContext;
    private final List<AdminiEntity> mList;

    public AdminPermissionAdapter(Context context, List<AdminiEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public CompAnnounPermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_comp_announ_permission, parent, false);
        CompAnnounPermissionViewHolder holder = new CompAnnounPermissionViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(CompAnnounPermissionViewHolder holder, int position) {
        AdminiEntity adminiEntity = mList.get(position);
        // The avatar path is appended to a fixed server address; a failed load shows the default
        // circle image.
        Glide.with(mContext).load("http://app.company.example/" + adminiEntity.getHead_pic()).
                transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def)).into(holder.mIv_head);
        String name = adminiEntity.getName();
        String position_dept = adminiEntity.getJobname();
        // A name "A" with job "B" reads "A(B)"; a null job is shown as the text null by string
        // concatenation.
        holder.mTv_content.setText(name + "(" + position_dept + ")");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
