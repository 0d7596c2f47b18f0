/*
 * Adapts a list of purchase line items to rows showing name, quantity, type, spec, unit, unit
 * price and total, each copied from the entity getters into text views. The constructor keeps the
 * list reference without copying, so the row count and items follow later changes to that list
 * once the owner calls notifyDataSetChanged. Rows are recycled through a holder kept in the view
 * tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.GoodsPurchaseEntity;

import java.util.List;

public class GoodsPurchaseDetialAdapter extends BaseAdapter {
    private  Context mContext;
    private List<GoodsPurchaseEntity> article_purchase;

    public GoodsPurchaseDetialAdapter(Context mContext, List<GoodsPurchaseEntity> article_purchase) {
        this.mContext = mContext;
        this.article_purchase = article_purchase;
    }


    @Override
    public int getCount() {
        return article_purchase.size();
    }

    @Override
    public Object getItem(int i) {
        return article_purchase.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are tied to list order rather than to items.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // With a null parent, LayoutInflater ignores the layout_* attributes on the row
            // layout's root.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_purchase_detial, null);
            holder = new ViewHolder();
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_position =view.findViewById(R.id.tv_position);
            holder.tv_num =view.findViewById(R.id.tv_num);
            holder.tv_type =view.findViewById(R.id.tv_type);
            holder.tv_norms =view.findViewById(R.id.tv_norms);
            holder.tv_units =view.findViewById(R.id.tv_units);
            holder.tv_unit_price =view.findViewById(R.id.tv_unit_price);
            holder.tv_all_price =view.findViewById(R.id.tv_all_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GoodsPurchaseEntity goodsPurchaseEntity = article_purchase.get(i);
        holder.tv_name.setText(goodsPurchaseEntity.getName());
        holder.tv_num.setText(goodsPurchaseEntity.getNum());
        holder.tv_type.setText(goodsPurchaseEntity.getType());
        holder.tv_norms.setText(goodsPurchaseEntity.getNorms());
        holder.tv_units.setText(goodsPurchaseEntity.getUnits());
        holder.tv_unit_price.setText(goodsPurchaseEntity.getUnit_price());
        holder.tv_all_price.setText(goodsPurchaseEntity.getAll_price());
        // The row number is 1-based. i+1 is evaluated before the concatenation with "", so
        // position 4 shows "5", not "41".
        holder.tv_position.setText(i+1+"");
        return view;
    }

    /**
     * Caches the eight text views found on first inflation so recycled rows are filled without
     * another lookup.
     */
    class ViewHolder {
        private TextView tv_name;
        private TextView tv_position;
        private TextView tv_num;
        private TextView tv_type;
        private TextView tv_norms;
        private TextView tv_units;
        private TextView tv_unit_price;
        private TextView tv_all_price;
    }
}
