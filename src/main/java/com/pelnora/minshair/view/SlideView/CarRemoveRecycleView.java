/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * ItemRemoveRecyclerView, so swiping, taps and the delete callback all come from there.
 */
package com.pelnora.minshair.view.SlideView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 购物车列表：侧滑删除，行为见ItemRemoveRecyclerView
 */
public class CarRemoveRecycleView extends ItemRemoveRecyclerView {

    public CarRemoveRecycleView(Context context) {
        super(context);
    }

    public CarRemoveRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarRemoveRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
