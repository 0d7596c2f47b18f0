/*
 * Shows account ledger entries, one row per entry with its type name, time, balance and change
 * amount, all set as given strings. Rows are recycled through a holder kept in the view tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.CheckDetailEntity;

import java.util.List;

public class CapitalDetailsAdapter extends SimpleBaseAdapter<CheckDetailEntity> {

    public CapitalDetailsAdapter(Context c, List<CheckDetailEntity> datas) {
        super(c, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CapitalDetailViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the XML root are not applied
            // to the row.
            convertView = LayoutInflater.from(c).inflate(R.layout.activity_checked, null);
            holder = new CapitalDetailViewHolder();
            holder.type_name = convertView.findViewById(R.id.type_name);
            holder.id_time = convertView.findViewById(R.id.id_time);
            holder.tv_balance = convertView.findViewById(R.id.tv_balance);
            holder.tv_change = convertView.findViewById(R.id.tv_change);
            convertView.setTag(holder);

        } else {
            holder = (CapitalDetailViewHolder) convertView.getTag();

        }

        // The fields are shown exactly as the entity holds them, with no formatting, so the entity
        // decides how the amounts and the time look.
        CheckDetailEntity entity = datas.get(position);
        holder.type_name.setText(entity.getType_name());
        holder.id_time.setText(entity.getCreated_at());
        holder.tv_balance.setText(entity.getBalance());
        holder.tv_change.setText(entity.getChange());
        return convertView;
    }

    class CapitalDetailViewHolder{
        TextView type_name,id_time,tv_balance,tv_change;
    }
}
