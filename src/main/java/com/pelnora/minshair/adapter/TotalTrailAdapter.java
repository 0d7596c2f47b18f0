/*
 * Lists monthly totals, one row per list entry, showing the month and its total count. Rows reuse
 * their inflated views through a holder kept in the view's tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.TotalTrailEntity;

import java.util.List;

public class TotalTrailAdapter extends BaseAdapter {

    private Context mcontext;
    private List<TotalTrailEntity.ResultBean.ListBean> mdatas;


    class viewHolder{
        TextView tv_month;
        TextView tv_complateprice;
        TextView tv_targetprice;
        TextView tv_complatepercent;
    }

    public TotalTrailAdapter(Context mcontext, List<TotalTrailEntity.ResultBean.ListBean> mdatas) {
        this.mcontext = mcontext;
        this.mdatas = mdatas;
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
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        if (convertView == null) {
            holder = new viewHolder();
            // Inflated against the parent without attaching it, so the row's layout params come
            // from the list.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.work_datainfo_commen_item, parent, false);
            holder.tv_month = (TextView)convertView.findViewById(R.id.tv_month);
            holder.tv_complateprice = (TextView)convertView.findViewById(R.id.tv_complateprice);
            holder.tv_targetprice = (TextView)convertView.findViewById(R.id.tv_targetprice);
            holder.tv_complatepercent = (TextView)convertView.findViewById(R.id.tv_complatepercent);

            convertView.setTag(holder);
        }else{
            holder = (viewHolder) convertView.getTag();
        }
        // Only the month and total fields are filled. The target and percent fields of the row
        // layout are hidden on every bind, so the row shows two columns whichever row it was
        // recycled from.
        holder.tv_month.setText(mdatas.get(position).getMonth());
        holder.tv_complateprice.setText(mdatas.get(position).getTotalCount());
        holder.tv_targetprice.setVisibility(View.GONE);
        holder.tv_complatepercent.setVisibility(View.GONE);

        return convertView;
    }
}
