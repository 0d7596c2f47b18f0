/*
 * Fills a grid of text cells from the entity list handed to the constructor, one cell per
 * position.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.SelectApprovalTypeEntity;

import java.util.List;

/**
 * One cell per request type of a group, showing its title.
 */
public class ApplyTypeGridViewAdapter extends SimpleBaseAdapter<SelectApprovalTypeEntity> {

    public ApplyTypeGridViewAdapter(Context context, List<SelectApprovalTypeEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // A recycled cell reuses the viewHolder stored in its tag, so only new cells pay for
        // inflating and findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_apply_type_grid, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // The title is set on every call, because a recycled cell still shows the text of its
        // previous position.
        holder.tv_name.setText(datas.get(position).getTitle());
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
    }
}
