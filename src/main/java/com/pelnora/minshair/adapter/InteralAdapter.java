/*
 * Shows name and integer value pairs from InteralEntity items, using SimpleBaseAdapter for count
 * and lookup along with its inherited layoutInflater and datas. Rows from interal_item are reused
 * through a holder stored on the view tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.InteralEntity;

import java.util.List;

public class InteralAdapter extends SimpleBaseAdapter<InteralEntity> {

    public InteralAdapter(Context context, List<InteralEntity> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InteralViewHolder holder = null;
        if(convertView == null){
            holder = new InteralViewHolder();
            convertView = layoutInflater.inflate(R.layout.interal_item,parent,false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        }else{
            holder = (InteralViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getName());
        // The int is joined to an empty string because TextView.setText(int) treats a bare int as
        // a string resource id, so 15 would be looked up as a resource instead of being shown as
        // 15.
        int sum = datas.get(position).getValue() ;
        holder.tv_price.setText( ""+ sum);
        return convertView;
    }

    class InteralViewHolder {
        TextView tv_name,tv_price;
    }
}
