/*
 * Shows roles as cards in a RecyclerView, each with a name and a cover image. Tapping a card's
 * image opens RoleDetailActivity with the role's id and name. The list is held as given by the
 * caller, and getItemCount reports zero for a null list.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.pelnora.minshair.activity.my.RoleDetailActivity;
import com.pelnora.minshair.entity.RoleEntity;

import java.util.List;

/**
 * 角色列表
 */
public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.viewHolder>{

    private Context mContext;
    private List<RoleEntity.ResultBean> mdatas;

    public RoleAdapter(Context mContext, List<RoleEntity.ResultBean> mdatas) {
        this.mdatas = mdatas;
        this.mContext = mContext;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_lesson_item, null);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, final int position) {
        holder.tv_name.setText(mdatas.get(position).getRole_name());
        // Only the first image is used. A null or empty image list gives an empty path, so the
        // load URL is just the host prefix and img_lesson shows if that load fails.
        String url = (mdatas.get(position).getImage() != null && mdatas.get(position).getImage().size() > 0) ? mdatas.get(position).getImage().get(0) : ("");
        Glide.with(mContext)
                .load("http://img.example/" + url)
                .transition(new DrawableTransitionOptions().crossFade()) //渐入动画
                .apply(new RequestOptions().error(R.drawable.img_lesson)) //加载失败图
                .into(holder.iv);

        // The listener is reattached on every bind and captures this bind's final position, so the
        // extras match the role currently shown.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The extras are keyed "id" and "title", and the receiving screen must read the
                // same keys.
                intent.putExtra("id", mdatas.get(position).getId());
                intent.putExtra("title", mdatas.get(position).getRole_name());
                intent.setClass(mContext, RoleDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdatas == null ? 0 : mdatas.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv;

        public viewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
