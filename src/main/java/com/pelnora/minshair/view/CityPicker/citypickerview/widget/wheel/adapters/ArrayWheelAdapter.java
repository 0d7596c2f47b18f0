/*
 * Turns an array into centered, single-line TextView rows for a wheel, one row per element, using
 * the element's String.valueOf text. The padding, color and size setters each store a value and
 * notify every registered DataSetObserver, so a wheel that watches this adapter can redraw.
 * getItem applies the current style each time it builds or reuses a row.
 */
package com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组的滚轮适配器，每项显示items[i].toString()
 *
 * @param <T> 数组元素类型
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private Context context;
    private T[] items;
    private int padding = 5;//上下内边距（px）
    private int textColor = Color.parseColor("#585858");
    private int textSize = 18;//sp
    private DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        observable.notifyChanged();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        observable.notifyChanged();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        observable.notifyChanged();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Positions outside 0..length-1 return null instead of throwing. For example, index 5 on a
        // 5-element array returns null.
        if (index < 0 || index >= items.length) {
            return null;
        }
        // A TextView handed back for reuse is fully restyled below, so a row never keeps the
        // settings of the row it was used for before.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(0, padding, 0, padding);
        // A null element shows as the text "null", because String.valueOf never returns null.
        textView.setText(String.valueOf(items[index]));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // No placeholder view is supplied for empty wheel positions.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
