/*
 * Shows monthly sales rows in a ListView, one row per list bean, as four text fields: month,
 * finished money, target money and completion percent. The first time a row view is built, its
 * TextViews are found once and kept in a holder stored as the view's tag. Recycled views then only
 * get their text replaced.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.SalesStatementEntity;

import java.util.List;

public class SalesStatementAdapter extends BaseAdapter {

    private Context mcontext;
    private List<SalesStatementEntity.ResultBean.ListBean> mdatas;

    public SalesStatementAdapter(Context mcontext, List<SalesStatementEntity.ResultBean.ListBean> mdatas) {
        this.mcontext = mcontext;
        this.mdatas = mdatas;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so a null list given to the constructor throws
        // here.
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids don't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder viewholder = null;
        if(convertView == null){
            viewholder = new viewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.work_datainfo_commen_item,parent,false);
            viewholder.tv_month = (TextView)convertView.findViewById(R.id.tv_month);
            viewholder.tv_complateprice = (TextView)convertView.findViewById(R.id.tv_complateprice);
            viewholder.tv_targetprice = (TextView)convertView.findViewById(R.id.tv_targetprice);
            viewholder.tv_complatepercent = (TextView)convertView.findViewById(R.id.tv_complatepercent);
            // Storing the holder as the tag lets a recycled view skip the findViewById lookups on
            // later binds.
            convertView.setTag(viewholder);
        }else{
            viewholder = (viewHolder) convertView.getTag();
        }
        // Every field is set on every bind, so a recycled view never keeps text from the row it
        // showed before.
        viewholder.tv_month.setText(mdatas.get(position).getMonth());
        viewholder.tv_complateprice.setText(mdatas.get(position).getFinsh_money());
        viewholder.tv_targetprice.setText(mdatas.get(position).getTarget_money());
        viewholder.tv_complatepercent.setText(mdatas.get(position).getPercent());
        return convertView;
    }

    class viewHolder {
          TextView tv_month;
          TextView tv_complateprice;
          TextView tv_targetprice;
          TextView tv_complatepercent;
    }
}
