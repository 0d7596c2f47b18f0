/*
 * Shows monthly plan statistics as table rows, one per ListBean. Each row has the month and three
 * money columns. The adapter reads straight from the list handed to it. If the caller changes that
 * list afterwards, the caller must call notifyDataSetChanged for the rows to update.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.PlanStatisticEntity;

import java.util.List;

public class PlanStatisticAdapter extends BaseAdapter {
    private Context mcontext;
    private List<PlanStatisticEntity.ResultBean.ListBean> mdatas;

    public PlanStatisticAdapter(Context context, List<PlanStatisticEntity.ResultBean.ListBean> datas) {
        super();
        this.mcontext = context;
        // Stores the caller's list reference without copying it. A null list would make getCount
        // throw.
        this.mdatas = datas;

    }


    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The null start is always replaced, either with a new holder or with the one cached in
        // the recycled view's tag.
        viewHolder holder = null;
        if (convertView == null) {
            holder = new viewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.work_datainfo_commen_item, parent,false);
            holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
            holder.tv_complateprice = (TextView) convertView.findViewById(R.id.tv_complateprice);
            holder.tv_targetprice = (TextView) convertView.findViewById(R.id.tv_targetprice);
            holder.tv_complatepercent = (TextView) convertView.findViewById(R.id.tv_complatepercent);

            convertView.setTag(holder);
        }else{
            holder = (viewHolder) convertView.getTag();
        }


        // Columns fill in order: tv_complateprice from yu_money, tv_targetprice from finsh_money,
        // tv_complatepercent from no_money. Only no_money goes through + "", which turns it into
        // text before setText.
        holder.tv_month.setText(mdatas.get(position).getMonth());
        holder.tv_complateprice.setText(mdatas.get(position).getYu_money());
        holder.tv_targetprice.setText(mdatas.get(position).getFinsh_money());
        holder.tv_complatepercent.setText(mdatas.get(position).getNo_money()+"");

        return convertView;
    }


    class viewHolder {
        TextView tv_month;//月份
        TextView tv_complateprice;
        TextView tv_targetprice;
        TextView tv_complatepercent;
    }
}
