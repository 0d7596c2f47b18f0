/*
 * Adds no behaviour of its own: every constructor passes its arguments straight to
 * ItemRemoveRecyclerView, which supplies the swipe, the taps and the delete callback.
 */
package com.pelnora.minshair.view.SlideView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 招聘列表：侧滑删除，行为见ItemRemoveRecyclerView
 */
public class RecruitmentRemoveRecycleView extends ItemRemoveRecyclerView {

    public RecruitmentRemoveRecycleView(Context context) {
        super(context);
    }

    public RecruitmentRemoveRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecruitmentRemoveRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
