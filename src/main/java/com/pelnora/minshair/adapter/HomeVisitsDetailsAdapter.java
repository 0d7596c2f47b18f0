/*
 * Lists HomeVisitsDetailsEntity results, one row per entry, showing contact and company,
 * getFollow_time, getUser_name and getCustorm_type. Rows are inflated from
 * work_homevisitsdetails_activity_item once and reused through a holder kept in the view tag.
 * Every bind rewrites all four text views, so a recycled row carries no text from its earlier
 * position.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.HomeVisitsDetailsEntity;

import java.util.List;

public class HomeVisitsDetailsAdapter extends BaseAdapter {

    private Context mcontext;
    private List<HomeVisitsDetailsEntity.ResultBean> mdatas;


    public HomeVisitsDetailsAdapter(Context mcontext, List<HomeVisitsDetailsEntity.ResultBean> t) {
        this.mcontext = mcontext;
        this.mdatas = t;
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
        // Every row reports id 0, so callers that need the entry have to go by position through
        // getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            holder = new viewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.work_homevisitsdetails_activity_item, parent, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_creatname = (TextView) convertView.findViewById(R.id.tv_creatname);
            holder.tv_creatstate = (TextView) convertView.findViewById(R.id.tv_creatstate);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // Builds a label such as A(B) from the contact name A and the company name B; string
        // concatenation turns a null field into the text null.
        holder.tv_name.setText(mdatas.get(position).getContanct_name() + "(" + mdatas.get(position).getCompany_name() + ")");
        holder.tv_time.setText(mdatas.get(position).getFollow_time());
        holder.tv_creatname.setText(mdatas.get(position).getUser_name());
        holder.tv_creatstate.setText(mdatas.get(position).getCustorm_type());
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_creatname;
        TextView tv_creatstate;
    }
}
