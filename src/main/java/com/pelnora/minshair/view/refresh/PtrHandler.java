package com.pelnora.minshair.view.refresh;

import android.view.View;

/**
 * 下拉刷新的回调：能否开始刷新，以及开始刷新
 */
public interface PtrHandler {

    /**
     * 内容是否可以下拉刷新
     *
     * @param frame   下拉刷新的容器
     * @param content 内容视图
     * @param header  头部视图
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * 开始刷新，数据加载完后调用frame.refreshComplete()
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
