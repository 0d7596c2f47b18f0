/*
 * Holds the list, the context and one LayoutInflater for subclasses. A null list counts as empty,
 * and each row's id is simply its position, so ids do not stay with a row when rows move.
 */
package com.pelnora.minshair.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，子类只需实现getView
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {

    protected Context c;
    protected List<T> datas;
    protected LayoutInflater layoutInflater;

    public SimpleBaseAdapter(Context c, List<T> datas) {
        this.c = c;
        this.datas = datas;
        this.layoutInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
