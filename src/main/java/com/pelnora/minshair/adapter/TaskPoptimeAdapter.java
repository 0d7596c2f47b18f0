/*
 * Backs a single-choice list of fixed strings, drawing one row per string. The selected row gets
 * the theme colour and its tick icon is shown. The selection lives in selectedPosition, which
 * callers read and write. Setting it redraws nothing by itself, so rows change only when the list
 * next binds them.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.minshair.R;

public class TaskPoptimeAdapter extends BaseAdapter {

    private Context mcontext;
    private String[] mdatas;

    class viewHolder {
        ImageView iv_select;
        TextView tv_content;
    }

    /**
     * -1 matches no row, since positions start at 0, so nothing is marked until a position is set.
     */
    private int selectedPosition = -1;

    public TaskPoptimeAdapter(Context mcontext, String[] mdatas) {
        this.mcontext = mcontext;
        this.mdatas = mdatas;

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return mdatas.length;
    }

    @Override
    public Object getItem(int position) {
        return mdatas[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        // Rows are recycled: a row is inflated once with its views cached in the tag, and later
        // binds reuse them.
        if (convertView == null) {
            holder = new viewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.pop_datainfo_item, parent, false);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Both branches set the colour and the icon visibility, so a recycled row never keeps the
        // marking of the row it showed before.
        if (selectedPosition == position) {
            holder.tv_content.setTextColor(mcontext.getResources().getColor(R.color.tv_theme_color));
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.tv_content.setTextColor(mcontext.getResources().getColor(R.color.tv_color_01));
            holder.iv_select.setVisibility(View.GONE);
        }
        holder.tv_content.setText(mdatas[position]);
        return convertView;
    }
}
