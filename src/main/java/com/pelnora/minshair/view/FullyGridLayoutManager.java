package com.pelnora.minshair.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 图片网格的布局管理器：RecyclerView放在ScrollView中时按全部行测量高度，不自己滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // GridLayoutManager auto-measures, so the RecyclerView lays out all rows when its parent
        // gives it an unbounded height, as a ScrollView does.
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // The enclosing page scrolls; the grid itself shows every row.
        return false;
    }
}
