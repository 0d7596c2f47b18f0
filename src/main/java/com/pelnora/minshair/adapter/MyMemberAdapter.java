/*
 * Binds each MyMemberEntity.ResultBean to one row of the dialog_common_item layout and shows only
 * its role name. Rows reuse the holder kept in the view tag, so findViewById runs once per
 * inflated view and each bind only resets the text.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.MyMemberEntity;

import java.util.List;

public class MyMemberAdapter extends SimpleBaseAdapter<MyMemberEntity.ResultBean>{
    public MyMemberAdapter(Context c, List<MyMemberEntity.ResultBean> d) {
        super(c, d);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.dialog_common_item, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        holder.tv_name.setText(datas.get(position).getRole_name());

        return convertView;
    }

    class viewHolder {

        TextView tv_name;
    }
}
