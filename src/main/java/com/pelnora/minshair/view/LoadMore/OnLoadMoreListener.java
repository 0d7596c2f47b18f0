package com.pelnora.minshair.view.LoadMore;

/**
 * 加载更多的回调
 */
public interface OnLoadMoreListener {

    /**
     * 列表滚动到底部且还有更多数据时调用，加载完后调用列表的onLoadMoreComplete()
     */
    void loadMore();
}
