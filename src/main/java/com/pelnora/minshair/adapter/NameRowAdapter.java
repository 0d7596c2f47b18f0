/*
 * Inflates dialog_common_item for each new row and keeps its TextView in a holder stored as the
 * view's tag. On every call it sets the text from the subclass's getName for the bean at that
 * position.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;

import java.util.List;

/**
 * One name per row in the shared dialog_common_item layout; a subclass says which name its bean shows.
 */
public abstract class NameRowAdapter<T> extends SimpleBaseAdapter<T> {

    public NameRowAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    protected abstract String getName(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.dialog_common_item, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // The position comes from the ListView and stays below getCount, which is datas.size().
        holder.tv_name.setText(getName(datas.get(position)));
        return convertView;
    }

    class viewHolder {
        TextView tv_name;
    }
}
