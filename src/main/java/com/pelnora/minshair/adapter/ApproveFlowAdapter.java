/*
 * Binds a list of approval flow entries into RecyclerView rows, each with an avatar, a title, a
 * time and a message. Each text field is hidden when its value is null or empty. The avatar is
 * fetched by Glide from a path appended to a fixed base address. It cross-fades in and falls back
 * to a default circle image when the load fails. The list is held as given, so callers that change
 * it must notify the adapter themselves.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.ApprovalFlowEntity;

import java.util.List;

public class ApproveFlowAdapter extends RecyclerView.Adapter<ApproveFlowAdapter.ApproveFlowViewHolder> {

    private final Context mContext;
    private final List<ApprovalFlowEntity> mList;

    public ApproveFlowAdapter(Context context, List<ApprovalFlowEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ApproveFlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_approve_flow, parent, false);
        return new ApproveFlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApproveFlowViewHolder holder, int position) {
        ApprovalFlowEntity approvalFlowEntity = mList.get(position);

        String head_pic = approvalFlowEntity.getHead_pic();
        String title = approvalFlowEntity.getTitle();
        String time = approvalFlowEntity.getTime();
        String message = approvalFlowEntity.getMessage();

        // Every field sets its visibility in both branches because a recycled holder may still be
        // hidden from the row it showed earlier.
        if (TextUtils.isEmpty(title)){
            holder.mTv_name.setVisibility(View.GONE);
        }else {
            holder.mTv_name.setText(title);
            holder.mTv_name.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(time)){
            // The time is shown in the view looked up as tv_commentNum.
            holder.mTv_commentNum.setVisibility(View.GONE);
        }else {
            holder.mTv_commentNum.setVisibility(View.VISIBLE);
            holder.mTv_commentNum.setText(time);
        }

        if (TextUtils.isEmpty(message)){
            holder.mTv_content.setVisibility(View.GONE);
        }else {
            holder.mTv_content.setText(message);
            holder.mTv_content.setVisibility(View.VISIBLE);
        }

        // Glide ties the request to the lifecycle of mContext. It also replaces any earlier
        // request on the same ImageView, so a recycled row does not end up with the previous row's
        // avatar.
        Glide.with(mContext)
                .load("http://app.example/" + head_pic)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.mIv_head);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the four views once per created holder, so binding only sets their contents.
     */
    class ApproveFlowViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIv_head;
        private final TextView mTv_name;
        private final TextView mTv_commentNum;
        private final TextView mTv_content;

        public ApproveFlowViewHolder(View itemView) {
            super(itemView);
            mIv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            mTv_commentNum = (TextView) itemView.findViewById(R.id.tv_commentNum);
            mTv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
