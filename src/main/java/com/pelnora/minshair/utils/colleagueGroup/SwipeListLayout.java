/*
 * Implements a swipe-to-reveal row on a ViewDragHelper. Only the content child can be dragged, and
 * only horizontally, between its resting place and the menu's width to the left. Once both
 * children exist, touch events go to the helper. On release, the helper settles the content open
 * or closed, animated through computeScroll. onLayout keeps the dragged offset across relayouts
 * and pins the menu to the right edge.
 */
package com.pelnora.minshair.utils.colleagueGroup;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 左滑显示菜单的列表行。第一个子View是右侧的菜单（如删除按钮），第二个子View是盖在上面的内容；
 * 向左拖动内容露出菜单，松手后按拖过的距离打开或合上。
 */
public class SwipeListLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    private View menuView;
    private View contentView;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == contentView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return menuView.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Clamps left to the range [-menuWidth, 0]: with a 200 px menu, left -250 becomes
                // -200 and left 30 becomes 0.
                return Math.max(-menuView.getWidth(), Math.min(0, left));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens the row and a rightward one closes it; a release with no
                // velocity decides by distance. With a 200 px menu, releasing at left -120 opens
                // because 120 > 100.
                boolean open = xvel < 0 || (xvel == 0 && -contentView.getLeft() > menuView.getWidth() / 2);
                dragHelper.settleCapturedViewAt(open ? -menuView.getWidth() : 0, 0);
                invalidate();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Relies on the XML child order: menu first, content second.
        menuView = getChildAt(0);
        contentView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Read before super.onLayout, which puts the content back at its undragged position; the
        // offset is reapplied below so that a relayout does not snap an open row shut.
        int offset = contentView == null ? 0 : contentView.getLeft();
        super.onLayout(changed, left, top, right, bottom);
        if (menuView != null && contentView != null) {
            // 菜单靠右，内容保持拖动后的位置
            menuView.layout(getWidth() - menuView.getMeasuredWidth(), 0, getWidth(), menuView.getMeasuredHeight());
            contentView.offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returns true so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the content one step and returns true while the settle is still
        // running.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}
