/*
 * Inflates a minus, count and plus row into this horizontal LinearLayout. It exposes the two
 * buttons' click listeners and the count text, and keeps no count of its own.
 */
package com.pelnora.minshair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;

/**
 * 数量加减控件：减号、数量、加号。
 * 数量和上下限由调用方保存，点击后调用方用setNum显示新的数量。
 */
public class AddView extends LinearLayout {

    private TextView mTvJian;//减
    private TextView mTvNum;//数量
    private TextView mTvJia;//加

    public AddView(Context context) {
        this(context, null);
    }

    public AddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true makes the layout's views children of this view, which lets
        // findViewById below find them.
        LayoutInflater.from(context).inflate(R.layout.view_add_num, this, true);
        // These ids must exist in view_add_num; otherwise the fields stay null and the setters
        // below throw.
        mTvJian = (TextView) findViewById(R.id.tv_add_jian);
        mTvNum = (TextView) findViewById(R.id.tv_add_num);
        mTvJia = (TextView) findViewById(R.id.tv_add_jia);
    }

    /**
     * 减号的点击事件
     */
    public void setOnclickJian(OnClickListener listener) {
        mTvJian.setOnClickListener(listener);
    }

    /**
     * 加号的点击事件
     */
    public void setOnclickJia(OnClickListener listener) {
        mTvJia.setOnClickListener(listener);
    }

    /**
     * 显示数量
     */
    public void setNum(String num) {
        // Only changes the displayed text; the stored value and its limits belong to the caller.
        mTvNum.setText(num);
    }
}
