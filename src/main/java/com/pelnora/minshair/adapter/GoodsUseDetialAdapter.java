/*
 * Adapts a list of goods-use entries to rows with name, quantity, unit and a 1-based row number.
 * The final fields fix the context and the list reference at construction. The list's contents can
 * still change, and the changes show after notifyDataSetChanged. Rows reuse a holder kept in the
 * view tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.GoodsUseEntity;

import java.util.List;

public class GoodsUseDetialAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GoodsUseEntity> mArticle_content;

    public GoodsUseDetialAdapter(Context mContext, List<GoodsUseEntity> mArticle_content) {
        this.mContext = mContext;
        this.mArticle_content = mArticle_content;
    }

    @Override
    public int getCount() {
        return mArticle_content.size();
    }

    @Override
    public Object getItem(int i) {
        return mArticle_content.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the row root's layout_* attributes are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_use_detial, null);
            holder = new ViewHolder();
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_units = view.findViewById(R.id.tv_units);
            holder.tv_position = view.findViewById(R.id.tv_position);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GoodsUseEntity pleaseGoodsEntity = mArticle_content.get(i);
        holder.tv_name.setText(pleaseGoodsEntity.getName());
        holder.tv_num.setText(pleaseGoodsEntity.getNum());
        holder.tv_units.setText(pleaseGoodsEntity.getUnits());
        // The addition happens before the string concatenation, so position 2 shows "3".
        holder.tv_position.setText(i + 1 + "");
        return view;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_num;
        private TextView tv_units;
        private TextView tv_position;
    }
}
