/*
 * Holds the views of one list row, looked up once by id when the holder is created, so binding
 * code can reach them directly on every rebind.
 */
package com.pelnora.minshair.view.SlideView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;

public class CompAnnounPermissionViewHolder extends RecyclerView.ViewHolder{

    //申述,声明

    public final LinearLayout mLl_layout;
    public final RelativeLayout mRl_note;
    public final ImageView mIv_head;
    public final TextView mTv_content;//申述,声明
    public final TextView mTv_delete;//删除

    /**
     * Each cast assumes the inflated layout uses these view types for these ids; an id missing
     * from the layout leaves its field null.
     */
    public CompAnnounPermissionViewHolder(View itemView) {
        super(itemView);
        mLl_layout= (LinearLayout) itemView.findViewById(R.id.ll_layout);
        mRl_note= (RelativeLayout) itemView.findViewById(R.id.rl_note);
        mIv_head= (ImageView) itemView.findViewById(R.id.iv_head);
        mTv_content= (TextView) itemView.findViewById(R.id.tv_content);
        mTv_delete= (TextView) itemView.findViewById(R.id.tv_delete);
    }
}
