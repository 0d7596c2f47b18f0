package com.pelnora.minshair.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新容器（一个头部加一个内容子视图），下拉、回弹和刷新状态由ultra-ptr的PtrFrameLayout完成；
 * 这里把项目的PtrHandler接到它上面，回调中传回本容器。
 * refreshComplete()、autoRefresh()、disableWhenHorizontalMove()、setEnabledNextPtrAtOnce()继承自它。
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ultra-ptr posts each step of its header scroll with post() until its Scroller finishes. The
     * steps go to the next animation frame instead, so time passes between them even where the
     * main looper runs posted work without moving the clock on (as under Robolectric).
     */
    @Override
    public boolean post(Runnable action) {
        postOnAnimation(action);
        return true;
    }

    /**
     * 设置刷新回调
     */
    public void setPtrHandler(final PtrHandler handler) {
        super.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return handler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }
}
