/*
 * Shows monthly lead statistics: each row carries a month, a new lead count, a changed lead count
 * and a percentage. It extends BaseAdapter directly and keeps its own context and list, holding
 * the caller's list reference without copying it. Changes the caller makes to that list appear
 * after notifyDataSetChanged.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.CluesIntoEntity;

import java.util.List;

public class CluesIntoAdapter extends BaseAdapter {
    private Context mcontext;
    private List<CluesIntoEntity.ResultBean.ListBean>mdatas;


    public CluesIntoAdapter(Context context, List<CluesIntoEntity.ResultBean.ListBean> datas) {
        mcontext = context;
        mdatas= datas;

    }

    @Override
    public int getCount() {
        // The row count follows the held list, so the list must be non-null before the adapter is
        // attached.
        return mdatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mdatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view;
        viewHolder holder;
        // A view is inflated only when ListView has none to recycle; otherwise the recycled view
        // and its tagged holder are reused.
        if (convertView == null) {
            holder=new viewHolder();
            view= LayoutInflater.from(mcontext).inflate(R.layout.work_datainfo_commen_item, parent,false);
            holder.tv_month = (TextView) view.findViewById(R.id.tv_month);
            holder.tv_complateprice = (TextView) view.findViewById(R.id.tv_complateprice);
            holder.tv_targetprice = (TextView) view.findViewById(R.id.tv_targetprice);
            holder.tv_complatepercent = (TextView) view.findViewById(R.id.tv_complatepercent);
            view.setTag(holder);
        } else {
            view=convertView;
            holder = (viewHolder) view.getTag();

        }
        // The new and changed lead counts go into the views named for prices, using the layout
        // shared with other data info lists.
        holder.tv_month.setText(mdatas.get(i).getMonth());
        holder.tv_complateprice.setText(mdatas.get(i).getNewLeadCount());
        holder.tv_targetprice.setText(mdatas.get(i).getChangeLeadCount());
        holder.tv_complatepercent.setText(mdatas.get(i).getPercent());
        return view;
    }
    class viewHolder {
        TextView tv_month;
        TextView tv_complateprice;
        TextView tv_targetprice;
        TextView tv_complatepercent;
    }

}
