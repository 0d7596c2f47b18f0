/*
 * Fills one ListView row per approval record. Each row shows a colour strip for the category, an
 * avatar loaded through Glide, the applicant joined with the form name, the apply time and a
 * status label. Rows are recycled through a holder kept in the view's tag. The context and the
 * list are passed to SimpleBaseAdapter and also kept in this class, and binding reads this class's
 * own references.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ApproveListEntity;

import java.util.List;

public class ApproveListAdapter extends SimpleBaseAdapter<ApproveListEntity> {
    /**
     * Kept here for the colour lookups and for the Glide requests.
     */
    private final Context mContext;
    private final List<ApproveListEntity> mDatas;

    public ApproveListAdapter(Context mContext, List<ApproveListEntity> mDatas) {
        super(mContext, mDatas);
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproveViewHolder viewHolder = null;
        // On first use, inflates item_approve without attaching it and caches its views in the
        // holder. Recycled rows then reuse those lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_approve, parent, false);
            viewHolder = new ApproveViewHolder();

            viewHolder.view_color = convertView.findViewById(R.id.view_color);
            viewHolder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.img_unread = (ImageView) convertView.findViewById(R.id.img_unread);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ApproveViewHolder) convertView.getTag();
        }
        ApproveListEntity approveListEntity = mDatas.get(position);
        // A null entry skips all setters, so the row keeps whatever it showed when it was inflated
        // or last bound.
        if (approveListEntity != null) {
            // color_type values "1" to "5" each choose a category colour. Any other value gives
            // the strip the plain background colour.
            if ("1".equals(approveListEntity.getColor_type())){
                viewHolder.view_color.setBackgroundColor(mContext.getResources().getColor(R.color.approval_sign));
            } else if ("2".equals(approveListEntity.getColor_type())){
                viewHolder.view_color.setBackgroundColor(mContext.getResources().getColor(R.color.approval_money));
            } else if ("3".equals(approveListEntity.getColor_type())){
                viewHolder.view_color.setBackgroundColor(mContext.getResources().getColor(R.color.approval_hr));
            } else if ("4".equals(approveListEntity.getColor_type())){
                viewHolder.view_color.setBackgroundColor(mContext.getResources().getColor(R.color.approval_admini));
            } else if ("5".equals(approveListEntity.getColor_type())){
                viewHolder.view_color.setBackgroundColor(mContext.getResources().getColor(R.color.approval_other));
            } else {
                viewHolder.view_color.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
            }

            // The avatar path is appended to the base address, and img_circle_def is shown if the
            // load fails. Glide replaces any pending request on a recycled ImageView.
            Glide.with(mContext)
                    .load("http://app.example/" + approveListEntity.getHead_pic())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().error(R.drawable.img_circle_def))
                    .into(viewHolder.img_head);
            // Joins the applicant and the form name with 的, so name A and work_name B give "A的B".
            // By string concatenation, a null part appears as the text null.
            viewHolder.tv_name.setText(approveListEntity.getName() + "的" + approveListEntity.getWork_name());
            viewHolder.tv_time.setText(approveListEntity.getApply_time());
            // Status "1", "2" and "0" set both the label and its colour. Other values clear the
            // label.
            if ("1".equals(approveListEntity.getStatus())) {
                viewHolder.tv_type.setText("已同意");
                viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.approval_agree));
            } else if ("2".equals(approveListEntity.getStatus())) {
                viewHolder.tv_type.setText("不同意");
                viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));
            } else if ("0".equals(approveListEntity.getStatus())) {
                viewHolder.tv_type.setText("等待审批");
                viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.tv_color_03));
            } else {
                viewHolder.tv_type.setText("");
            }
        }
        return convertView;
    }

    /**
     * Caches the views of one inflated item_approve row, so recycled rows skip findViewById.
     */
    class ApproveViewHolder {
        private View view_color;
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_type;
        private TextView tv_state;
        private ImageView img_unread;
    }
}
