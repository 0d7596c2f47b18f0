/*
 * Lets each row slide its ll_layout left by up to the width of that layout's last child, snaps it
 * open or shut on release, and turns taps into item or delete callbacks. onInterceptTouchEvent
 * records the down point, row, position and slide limit, and claims the gesture once the finger
 * moves sideways. onTouchEvent then scrolls the layout, settles it and sends taps to onTap. Only
 * one row is tracked as open in mOpenLayout; a down on another row or a list drag closes it.
 */
package com.pelnora.minshair.view.SlideView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.pelnora.minshair.R;

/**
 * 侧滑删除的列表。
 * 每行的ll_layout（横向LinearLayout：内容在前，删除按钮在最后，排在屏幕右侧之外）随手指左滑，
 * 最多滑出删除按钮的宽度；松手时过半则展开，否则收回。
 * 点击展开行的删除按钮回调onDeleteClick(position)，点击行回调onItemClick(view, position)。
 */
public class ItemRemoveRecyclerView extends RecyclerView {

    private OnItemClickListener mListener;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private View mItemView;//按下的行
    private View mSlideLayout;//按下行的ll_layout
    private int mPosition;//按下行的位置
    private int mMaxLength;//删除按钮的宽度
    private boolean mDragging;//正在横向滑动
    private boolean mClosing;//本次触摸只用来收回已展开的行
    private View mOpenLayout;//已展开的ll_layout

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Touch slop is the distance in pixels a finger may move before it counts as a drag; it
        // both starts a horizontal drag and limits a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mDragging = false;
                mClosing = false;
                mItemView = findChildViewUnder(x, y);
                // With no row under the finger the position is NO_POSITION, and onTap then ignores
                // the tap.
                mPosition = mItemView == null ? NO_POSITION : getChildAdapterPosition(mItemView);
                mSlideLayout = mItemView == null ? null : mItemView.findViewById(R.id.ll_layout);
                // Reset on every down, so a row whose layout has fewer than two children keeps 0
                // and cannot be dragged, since isHorizontalDrag requires a limit above 0.
                mMaxLength = 0;
                if (mSlideLayout instanceof ViewGroup && ((ViewGroup) mSlideLayout).getChildCount() > 1) {
                    ViewGroup group = (ViewGroup) mSlideLayout;
                    // For example, a last child 180 px wide lets the layout scroll from 0 to 180
                    // and open on release at 90 or more.
                    mMaxLength = group.getChildAt(group.getChildCount() - 1).getWidth();
                }
                if (mOpenLayout != null && mOpenLayout != mSlideLayout) {
                    // A touch on any other row only closes the open one.
                    smoothScrollLayout(mOpenLayout, 0);
                    mOpenLayout = null;
                    mClosing = true;
                    // RecyclerView still sees the down, so its touch state starts from this
                    // gesture; returning true then sends the rest of the gesture to onTouchEvent,
                    // where mClosing swallows it.
                    super.onInterceptTouchEvent(e);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Claiming a sideways move takes the gesture from the row's children, so the
                // following events reach onTouchEvent.
                if (isHorizontalDrag(x, y)) {
                    mDragging = true;
                    return true;
                }
                break;
        }
        // While closing, every event is claimed; otherwise RecyclerView decides, for example to
        // take a vertical drag.
        return mClosing || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        int action = e.getAction();
        // The whole closing gesture is consumed, so it neither scrolls the list nor counts as a
        // tap.
        if (mClosing) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // The check is repeated here because, when no child took the down, later events
                // come straight to onTouchEvent without passing through onInterceptTouchEvent.
                if (!mDragging && isHorizontalDrag(x, y)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving left raises scrollX; for example, scrollX 40 with mLastX 300 and x
                    // 280 gives 60, then it is clamped to 0 through mMaxLength.
                    int scrollX = (int) (mSlideLayout.getScrollX() + mLastX - x);
                    mSlideLayout.scrollTo(Math.max(0, Math.min(mMaxLength, scrollX)), 0);
                    mLastX = x;
                    return true;
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // For example, with mMaxLength 180 a release at 95 opens the row to 180, and a
                    // release at 80 snaps it back to 0.
                    boolean open = mSlideLayout.getScrollX() >= mMaxLength / 2;
                    smoothScrollLayout(mSlideLayout, open ? mMaxLength : 0);
                    mOpenLayout = open ? mSlideLayout : null;
                    // RecyclerView saw the drag start; end its own gesture without a fling.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                // Only an up within touch slop of the down point counts as a tap; a cancel never
                // does.
                if (action == MotionEvent.ACTION_UP && isTap(x, y)) {
                    onTap(x);
                }
                break;
        }
        // Events that are not part of a row drag go on to RecyclerView, so vertical scrolling and
        // flings still work.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Scrolling the list closes the open row before it is recycled for another position.
        if (state == SCROLL_STATE_DRAGGING && mOpenLayout != null) {
            mOpenLayout.scrollTo(0, 0);
            mOpenLayout = null;
        }
    }

    private void onTap(float x) {
        if (mItemView == null || mPosition == NO_POSITION || mListener == null) {
            return;
        }
        if (mOpenLayout != null && mOpenLayout == mSlideLayout) {
            // The row is recycled for other data once the item is removed, so close it at once.
            mOpenLayout.scrollTo(0, 0);
            mOpenLayout = null;
            // Only the rightmost mMaxLength pixels count as the delete button; for example, with a
            // row right edge of 1080 and a 180 px button, x of 900 or more deletes, and a tap
            // elsewhere on the open row only closes it.
            if (x >= mItemView.getRight() - mMaxLength) {
                mListener.onDeleteClick(mPosition);
            }
        } else {
            // A tap on a closed row, or on a row other than the open one, reports an item click.
            mListener.onItemClick(mItemView, mPosition);
        }
    }

    private boolean isHorizontalDrag(float x, float y) {
        float dx = Math.abs(x - mDownX);
        // A drag must start on a slidable layout, pass the touch slop and travel further sideways
        // than vertically; for example, dx 20 and dy 10 qualify when the slop is 16.
        return mSlideLayout != null && mMaxLength > 0 && dx > mTouchSlop && dx > Math.abs(y - mDownY);
    }

    private boolean isTap(float x, float y) {
        return Math.abs(x - mDownX) < mTouchSlop && Math.abs(y - mDownY) < mTouchSlop;
    }

    private void smoothScrollLayout(View layout, int scrollX) {
        // Animates the layout's scrollX from its current value to the target over 200 ms.
        ObjectAnimator.ofInt(layout, "scrollX", scrollX).setDuration(200).start();
    }
}
