/*
 * Lists map search results, showing each Baidu PoiInfo's address in a single TextView per row,
 * with the usual holder reuse for recycled views.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;

import java.util.List;

public class CityPoiAdapter extends SimpleBaseAdapter<PoiInfo> {

    public CityPoiAdapter(Context c, List<PoiInfo> datas) {
        super(c, datas);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_citypoisearch_item, parent, false);
            viewHolder = new viewHolder();
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) convertView.getTag();
        }
        // Reads the public address field of the PoiInfo at this position directly; no other
        // PoiInfo field is shown.
        viewHolder.tv_address.setText(datas.get(position).address);
        return convertView;
    }


    class viewHolder {
        TextView tv_address;
    }
}
