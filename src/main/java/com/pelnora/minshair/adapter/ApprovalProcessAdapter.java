/*
 * Shows each approval process node as a single text row holding its node name, and reuses rows
 * through a holder stored in the view's tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ApprovalProcessEntity;

import java.util.List;

public class ApprovalProcessAdapter extends SimpleBaseAdapter<ApprovalProcessEntity.ResultBean> {
    public ApprovalProcessAdapter(Context mContext, List<ApprovalProcessEntity.ResultBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder viewHolder = null;
        // Inflates against the parent without attaching to it, then caches the text view in the
        // tag so recycled rows skip the lookup.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_approvalprocess_item, parent, false);
            viewHolder = new viewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) convertView.getTag();
        }
        // datas and layoutInflater come from SimpleBaseAdapter, and position must fall within
        // datas.
        viewHolder.tv_name.setText(datas.get(position).getNode_name());
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
    }
}
