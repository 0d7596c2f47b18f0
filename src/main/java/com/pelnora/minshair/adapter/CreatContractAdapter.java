/*
 * Shows the products of a contract, one row per product with its name and ordered quantity,
 * reusing rows through a viewHolder kept in the view's tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ContractDetailEntity;

import java.util.List;

public class CreatContractAdapter extends SimpleBaseAdapter<ContractDetailEntity.ResultBean.ProductListBean> {

    public CreatContractAdapter(Context context, List<ContractDetailEntity.ResultBean.ProductListBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            // Inflation and view lookup happen only when no recycled row is given.
            convertView = layoutInflater.inflate(R.layout.work_activity_contractadd_item, parent, false);
            holder = new viewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);//产品名称
            holder.tv_count = convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Both values are strings from the product record. Every bind overwrites both fields, so a
        // recycled row needs no clearing.
        holder.tv_name.setText(datas.get(position).getProduct_name());
        holder.tv_count.setText(datas.get(position).getOrder_number());
        return convertView;
    }


    class viewHolder {
        TextView tv_name, tv_count;
    }
}
