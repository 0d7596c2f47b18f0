/*
 * RecyclerView adapter for the people in an approval flow being created, one card per person with
 * avatar, name, level and position name. Rows alternate two colour schemes by position parity. A
 * tap on a row's edit icon reports that row's position to the listener set through
 * setOnEditClickLisner. The adapter keeps the caller's list object itself, so changes the caller
 * makes appear once the RecyclerView is notified.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.ApprovalFlowPersonEntity;

import java.util.List;

/**
 * 创建流程中的人数审批列表
 */

public class CreateApprovalPersonalAdapter extends RecyclerView.Adapter<CreateApprovalPersonalAdapter.CreateApprovalPersonalViewHolder> {

    private Context mContext;
    /**
     * The same list object passed in; getItemCount and binding read it live.
     */
    private List<ApprovalFlowPersonEntity> mList;
    /**
     * Must be set before any edit tap, since the click handler calls it directly.
     */
    private RecylerViewItemClikcListener mListener;

    public CreateApprovalPersonalAdapter(Context context, List<ApprovalFlowPersonEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public CreateApprovalPersonalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_approval_personal, parent, false);
        return new CreateApprovalPersonalViewHolder(view);
    }

    /**
     * setBackground(Drawable) exists from API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(CreateApprovalPersonalViewHolder holder, final int position) {
        ApprovalFlowPersonEntity approvalFlowPersonEntity = mList.get(position);
        // The avatar address is a fixed base plus head_pic. A failed load shows the round default
        // image, and a successful one fades in.
        Glide.with(mContext).load("http://app.example/" + approvalFlowPersonEntity.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.mIv_head);
        // Even positions use the theme colour with red shapes, and odd positions use the
        // approval_money colour with yellow shapes, so positions 0, 1, 2 come out red, yellow,
        // red. Each branch sets all four views, so a holder reused from a row of the other parity
        // is fully repainted.
        if (position % 2 == 0) {
            holder.mIv_coler.setBackgroundColor(mContext.getResources().getColor(R.color.tv_theme_color));
            holder.mTv_delete.setBackgroundColor(mContext.getResources().getColor(R.color.tv_theme_color));
            holder.mTv_level.setBackground(mContext.getResources().getDrawable(R.drawable.red_shape_transparency));
            holder.mTv_level_name.setBackground(mContext.getResources().getDrawable(R.drawable.red_shape_opacity));
        } else {
            holder.mIv_coler.setBackgroundColor(mContext.getResources().getColor(R.color.approval_money));
            holder.mTv_delete.setBackgroundColor(mContext.getResources().getColor(R.color.approval_money));
            holder.mTv_level.setBackground(mContext.getResources().getDrawable(R.drawable.yellow_shape_transparency));
            holder.mTv_level_name.setBackground(mContext.getResources().getDrawable(R.drawable.yellow_shape_opacity));
        }
        holder.mTv_pro_name.setText(approvalFlowPersonEntity.getUsername());
        holder.mTv_level.setText(approvalFlowPersonEntity.getLevel());
        holder.mTv_level_name.setText(approvalFlowPersonEntity.getPosition_name());
        // The position is the one captured at bind time; if items shift without a rebind, the
        // listener receives the old index.
        holder.mIv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.inItemClikcListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CreateApprovalPersonalViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mLl_layout;
        public final LinearLayout mRl_product;
        public final LinearLayout mLl_level;
        public final TextView mTv_level;
        public final TextView mTv_level_name;
        public final TextView mTv_pro_name;
        public final ImageView mIv_edit;
        public final ImageView mIv_head;
        public final View mIv_coler;
        public final TextView mTv_delete;

        /**
         * Looks up each view once when the holder is created; RecyclerView then reuses the holder
         * across positions.
         */
        public CreateApprovalPersonalViewHolder(View view) {
            super(view);
            mLl_layout = view.findViewById(R.id.ll_layout);
            mRl_product = view.findViewById(R.id.rl_product);
            mLl_level = view.findViewById(R.id.ll_level);
            mTv_level = view.findViewById(R.id.tv_level);
            mTv_level_name = view.findViewById(R.id.tv_level_name);
            mTv_pro_name= view.findViewById(R.id.tv_pro_name);
            mIv_edit = view.findViewById(R.id.iv_edit);
            mIv_head = view.findViewById(R.id.iv_head);
            mIv_coler=view.findViewById(R.id.iv_coler);
            mTv_delete=view.findViewById(R.id.tv_delete);
        }
    }

    public void setOnEditClickLisner(RecylerViewItemClikcListener listener) {
        mListener = listener;
    }
}
