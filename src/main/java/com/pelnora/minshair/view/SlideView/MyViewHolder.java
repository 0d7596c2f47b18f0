/*
 * Looks up the note and product parts of one list row once, when the holder is built, so an
 * adapter can bind data to these final fields without searching the view tree on every bind.
 */
package com.pelnora.minshair.view.SlideView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;

/**
 * work_activity_audionote_item的ViewHolder：笔记部分（rl_note）和产品部分（rl_product）
 */
public class MyViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout rl_note;//笔记
    public final TextView tv_time;//更新时间
    public final TextView tv_content;//笔记内容
    public final ImageView iv_state;//标签颜色
    public final RelativeLayout rl_product;//产品
    public final TextView tv_pro_name;//产品名称
    public final ImageView iv_edit;//编辑

    /**
     * Each id must exist in itemView; when no view matches an id, findViewById returns null and
     * that field stays null.
     */
    public MyViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the layout, or ClassCastException is thrown.
        rl_note = (RelativeLayout) itemView.findViewById(R.id.rl_note);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
        rl_product = (RelativeLayout) itemView.findViewById(R.id.rl_product);
        tv_pro_name = (TextView) itemView.findViewById(R.id.tv_pro_name);
        iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
    }
}
