/*
 * Fills item_dept_sign rows with each subordinate's name and department, and shows the department
 * label only where it differs from the row above. Because only neighbouring rows are compared,
 * each department gets a single header only when the list is already ordered by department.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.SuborStfEntity;

import java.util.List;

/**
 * My subordinates, department by department. The department name heads the first row of each
 * department.
 */
public class DeptSignListAdapter extends SimpleBaseAdapter<SuborStfEntity> {

    public DeptSignListAdapter(Context context, List<SuborStfEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // Recycled rows keep their holder in the tag, so the view lookups run only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_dept_sign, parent, false);
            holder = new viewHolder();
            holder.tv_dept = (TextView) convertView.findViewById(R.id.tv_dept);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        SuborStfEntity bean = datas.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_dept.setText(bean.getDepartname());
        // The list arrives grouped by department, so a header shows where the department changes.
        if (position == 0 || !String.valueOf(bean.getDepartname()).equals(datas.get(position - 1).getDepartname())) {
            // With departments A, A, B, headers show on rows 0 and 2. Visibility is set both ways
            // because a recycled row may still show an old header. A null department on this row
            // never equals the previous one, so that row always gets a header.
            holder.tv_dept.setVisibility(View.VISIBLE);
        } else {
            holder.tv_dept.setVisibility(View.GONE);
        }
        return convertView;
    }

    class viewHolder {
        TextView tv_dept;
        TextView tv_name;
    }
}
