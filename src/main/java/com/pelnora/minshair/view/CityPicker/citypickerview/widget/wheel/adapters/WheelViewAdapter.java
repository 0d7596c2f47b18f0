package com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * wheel view适配器
 */

public interface WheelViewAdapter {
    /**
     * 从来自的数据集中返回项目数
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取一个View，该View对应于wheel数据集中指定位置的数据。
     *
     * @param index       the item index
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取在wheel数据集中指定位置没有项目时将使用的View。例如，空View可以用于环形序列的开始和结束。
     *
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the empty item View, or null
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 为 adapter 注册 DataSetObserver。
     * 每次内容更改时都会通知观察者。
     *
     * @param observer wheel observer
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 从已注册的列表中反注册以前已注册的DataSetObserver。
     *
     * @param observer wheel observer
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
