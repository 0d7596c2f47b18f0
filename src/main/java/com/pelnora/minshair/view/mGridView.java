package com.pelnora.minshair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView：高度按全部内容测量，用于ScrollView或列表项之中
 */
public class mGridView extends GridView {

    public mGridView(Context context) {
        super(context);
    }

    public mGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public mGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height lets the grid lay out every row, so the parent scrolls instead.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
