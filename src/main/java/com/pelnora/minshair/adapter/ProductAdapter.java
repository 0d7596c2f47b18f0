/*
 * Shows a product list that can be narrowed by a search string. Each row shows the name, the
 * number and stock on one line, the market price, and a colour strip that alternates by position.
 * getFilter creates a PersonFilter once, and that filter keeps the datas list that existed at that
 * moment as its fixed source. Android's Filter runs performFiltering off the UI thread and
 * publishResults on it. Publishing swaps the inherited datas reference for the matched list and
 * refreshes the rows, so getView then reads the filtered list.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends SimpleBaseAdapter<ProductEntity.ResultBean> implements Filterable {

    public ProductAdapter(Context context, List<ProductEntity.ResultBean> datas) {
        super(context, datas);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.work_activity_product_item, parent,false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.v_color = convertView.findViewById(R.id.v_color);
            convertView.setTag(holder);
        }else{
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getProduct_name());
        // Joins the product number and the stock count with " | ", each after its label.
        holder.tv_code.setText("编号"+datas.get(position).getNumber() + " | " + "库存 " + datas.get(position).getStore());
        holder.tv_price.setText("¥ "+datas.get(position).getMarket_price());
        // Even positions get the blue strip and odd positions the theme colour. The parity comes
        // from the position in the current, possibly filtered, list, so a product's colour can
        // change after filtering.
        if(position%2==0){
            holder.v_color.setBackgroundResource(R.color.tv_theme_blue);
        }else{
            holder.v_color.setBackgroundResource(R.color.tv_theme_color);
        }

        return convertView;
    }

    class viewHolder {
        TextView tv_name;
        TextView tv_code;
        TextView tv_price;
        View v_color;
    }

    /************** 模糊查询  ***********************/
    private ProductAdapter.PersonFilter filter;

    @Override
    public Filter getFilter() {
        // The filter is made on the first call only. Later calls return the same instance, so
        // every search runs against the same source list.
        if (filter == null) {
            // Captures the datas reference as it stands now. publishResults later points datas at
            // filtered lists, but the filter keeps searching this first list, so each new query
            // starts again from the full set.
            filter = new ProductAdapter.PersonFilter(datas);
        }
        return filter;
    }
    class PersonFilter extends Filter {

        private List<ProductEntity.ResultBean> original;

        public PersonFilter(List<ProductEntity.ResultBean> myusers) {
            this.original = myusers;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query publishes the whole source list, which undoes any earlier
            // filtering.
            if (constraint == null || constraint.length() == 0) {
                results.values = original;
                results.count = original.size();
            } else {
                List<ProductEntity.ResultBean> users = new ArrayList<>();
                for (final ProductEntity.ResultBean user : original) {
                    // The first test is a case-insensitive prefix match on the name. If that
                    // fails, the second test is a case-insensitive substring match on the number.
                    // For example, "ab" matches the name "Abc" or the number "x-AB1" but not the
                    // name "cab". The else-if adds each product at most once. A null name or
                    // number would throw.
                    if (user.getProduct_name().toUpperCase().startsWith(constraint.toString().toUpperCase())) {
                        users.add(user);
                    }else if(user.getNumber().toLowerCase().contains(constraint.toString().toLowerCase())){
                        users.add(user);
                    }
                }
                results.values = users;
                results.count = users.size();
            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast is unchecked. datas now points at the result list itself, with no copy
            // made.
            datas = (List<ProductEntity.ResultBean>) results.values;
            notifyDataSetChanged();
        }
    }
}
