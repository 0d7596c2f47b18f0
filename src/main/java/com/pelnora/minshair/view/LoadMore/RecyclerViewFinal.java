/*
 * A RecyclerView that calls the load-more listener when a scroll comes to rest and the list cannot
 * move further down. It keeps no loading state of its own.
 */
package com.pelnora.minshair.view.LoadMore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可加载更多的RecyclerView：滑动停在底部（不能再向下滚动）时回调loadMore()
 */
public class RecyclerViewFinal extends RecyclerView {

    private OnLoadMoreListener mListener;

    public RecyclerViewFinal(Context context) {
        super(context);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // canScrollVertically(1) is false at the bottom edge. No loading flag is kept here, so
        // every idle stop at the bottom calls loadMore again.
        if (state == SCROLL_STATE_IDLE && mListener != null && !canScrollVertically(1)) {
            mListener.loadMore();
        }
    }
}
