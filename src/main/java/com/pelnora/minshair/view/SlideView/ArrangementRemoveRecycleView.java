/*
 * Adds no behaviour of its own: the three constructors pass their arguments straight to
 * ItemRemoveRecyclerView, which handles the swipe, the taps and the delete callback.
 */
package com.pelnora.minshair.view.SlideView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 排课列表：侧滑删除，行为见ItemRemoveRecyclerView
 */
public class ArrangementRemoveRecycleView extends ItemRemoveRecyclerView {

    public ArrangementRemoveRecycleView(Context context) {
        super(context);
    }

    public ArrangementRemoveRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrangementRemoveRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
