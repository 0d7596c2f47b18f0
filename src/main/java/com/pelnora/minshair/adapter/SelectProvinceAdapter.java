/*
 * Shows each province name as one text row in a list of provinces to pick from. It uses the
 * inherited data list and inflater.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ProvinceEntity;

import java.util.List;

public class SelectProvinceAdapter extends SimpleBaseAdapter<ProvinceEntity.ResultBean> {

    public SelectProvinceAdapter(Context context, List<ProvinceEntity.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        viewHolder holder = null;
        // The first time a row is built, its TextView is found once and kept as the view's tag.
        // Recycled rows skip that lookup.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.selectprovince_activity_item, viewGroup, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Only the province name is shown, and the ListView handles taps.
        holder.tv_name.setText(datas.get(i).getProvince());
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
    }
}
