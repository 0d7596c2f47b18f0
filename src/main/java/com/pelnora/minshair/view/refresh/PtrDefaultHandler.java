/*
 * Partial PtrHandler that allows a refresh only when the content cannot scroll further up, passing
 * the check to ultra-ptr's own helper; subclasses still have to implement onRefreshBegin.
 */
package com.pelnora.minshair.view.refresh;

import android.view.View;

/**
 * 默认的下拉刷新回调：内容滚动到顶部时才可以下拉
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * 内容已滚动到顶部（不能再向上滚动）时返回true
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
