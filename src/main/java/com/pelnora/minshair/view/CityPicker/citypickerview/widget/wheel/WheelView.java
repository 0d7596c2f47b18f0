/*
 * Draws a vertical wheel of adapter views centred on the current item and moves it by touch. Its
 * state is mCurrentItem plus a sub-item pixel offset, mOffset. Drags and fling steps both go
 * through scrollContent, which turns whole items of offset into current-item changes via
 * changeCurrent, the one place listeners are notified. onDraw rebuilds the visible slots from
 * those two values on every frame, and computeScroll drives flings by feeding Scroller deltas into
 * scrollContent. The item height is measured lazily and reset whenever the adapter or its data
 * changes.
 */
package com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.pelnora.minshair.utils.DisplayUtil;
import com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示visibleItems项，中间两条线之间的是当前项。
 * 上下拖动或快速滑动切换当前项，点击上下的项直接选中它；
 * 当前项每次改变（拖动中或setCurrentItem）都通知OnWheelChangedListener。
 */
public class WheelView extends View {

    private WheelViewAdapter mAdapter;
    /**
     * Kept in [0, count) by changeCurrent; starts at 0.
     */
    private int mCurrentItem;
    /**
     * Number of item heights the view asks for; 5 draws items -3 to 3 around the current one.
     */
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    /**
     * Stays within about half an item of 0, because scrollContent turns any larger offset into a
     * current-item change.
     */
    private float mOffset;//内容相对当前项向后（向上）滚动的像素
    private int mItemHeight;//0表示需要重新测量
    private List<View> mItemViews = new ArrayList<>();//按显示槽位复用的项视图
    private Paint mLinePaint;
    private Scroller mScroller;
    /**
     * Scroller position already applied, so computeScroll feeds in only the change since the last
     * frame.
     */
    private int mLastScrollerY;
    private VelocityTracker mVelocityTracker;
    /**
     * Where the gesture began; used on release to tell a tap from a drag.
     */
    private float mDownY;
    private float mLastY;
    private int mTouchSlop;
    private int mMinFlingVelocity;

    /**
     * On any data change, forgets the item height so the next measure reads it from the new first
     * item. It also requests a relayout, because the view's height depends on that value.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mItemHeight = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The system's touch slop and minimum fling speed, in pixels, decide between tap, fling
        // and snap on release.
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Unregistered so the old adapter's changes no longer reset this wheel.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mScroller.forceFinished(true);
        mOffset = 0;
        mItemHeight = 0;
        // Cached views came from the old adapter, so they must not be reused as convertViews for
        // the new one.
        mItemViews.clear();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项；超出范围时非循环滚轮忽略，循环滚轮取模
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // With a cyclic wheel of 5 items, 7 becomes 2 and -1 becomes 4; a non-cyclic wheel ignores
        // both.
        if ((index < 0 || index >= count) && !mCyclic) {
            return;
        }
        // Stops any running fling so it cannot move the wheel off the item just set.
        mScroller.forceFinished(true);
        mOffset = 0;
        // Listeners hear of the change only if the index really changes.
        changeCurrent(index);
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // Listeners run in the order they were added; adding one twice calls it twice.
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /**
     * Wraps any index into range. Callers check that count is not 0, since % by zero would throw.
     */
    private void changeCurrent(int index) {
        int count = getItemsCount();
        // Handles negative indexes: with count 5, -1 gives ((-1 % 5) + 5) % 5 = 4.
        index = ((index % count) + count) % count;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int getItemHeight() {
        if (mItemHeight == 0) {
            // The height is at least 36dp, raised to the first item's natural height if that is
            // taller; at density 2 the floor is 72 px, and an 80 px item gives 80. Only item 0 is
            // measured.
            mItemHeight = DisplayUtil.dip2px(getContext(), 36);
            if (getItemsCount() > 0) {
                View view = mAdapter.getItem(0, null, null);
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                view.measure(unspecified, unspecified);
                mItemHeight = Math.max(mItemHeight, view.getMeasuredHeight());
            }
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 100dp of width, and a height of item height times visible items plus padding;
        // resolveSize lets an exact or at-most parent spec win.
        int width = resolveSize(DisplayUtil.dip2px(getContext(), 100), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        // Top of the centre band: a 360 px view with 72 px items gives 144.
        float centerTop = (getHeight() - itemHeight) / 2f;
        int count = getItemsCount();
        // Draws one extra item on each side so rows sliding in at the edges appear; 5 visible
        // items gives i from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Each slot keeps its own view, which is passed back to the adapter as convertView on
            // the next frame.
            int slot = i + half;
            while (mItemViews.size() <= slot) {
                mItemViews.add(null);
            }
            View view = mAdapter.getItem(index, mItemViews.get(slot), null);
            mItemViews.set(slot, view);
            // Forced to the wheel's width and the item height, whatever size the item view asks
            // for.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            // Row i sits i items from the centre band, lifted by mOffset: with centerTop 144, 72
            // px items and offset 20, row 1 starts at 196.
            canvas.translate(0, centerTop + i * itemHeight - mOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // Two lines bound the centre band, marking the current item.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, mLinePaint);
    }

    /**
     * 内容滚动dy像素，越过半项时切换当前项；非循环滚轮在首尾停住
     */
    private void scrollContent(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        // A positive dy moves the content up, toward later items.
        mOffset += dy;
        // Loops so that a large step, as in a fling, can pass several items. With 72 px items, an
        // offset of 30 plus a dy of 10 gives 40, which is above 36, so the offset becomes -32 and
        // the next item becomes current. A non-cyclic wheel stops at the last item.
        while (mOffset > itemHeight / 2f && (mCyclic || mCurrentItem < count - 1)) {
            mOffset -= itemHeight;
            changeCurrent(mCurrentItem + 1);
        }
        while (mOffset < -itemHeight / 2f && (mCyclic || mCurrentItem > 0)) {
            mOffset += itemHeight;
            changeCurrent(mCurrentItem - 1);
        }
        // At either end of a non-cyclic wheel, any offset pointing past the end is dropped, so the
        // wheel cannot pull beyond the first or last item.
        if (!mCyclic && ((mCurrentItem == count - 1 && mOffset > 0) || (mCurrentItem == 0 && mOffset < 0))) {
            mOffset = 0;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel still consumes touches but does nothing with them.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = y;
                mLastY = y;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes dy positive and brings later items in.
                scrollContent(mLastY - y);
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(y - mDownY) < mTouchSlop) {
                    // A tap on an item above or below the lines selects it.
                    int delta = Math.round((y - getHeight() / 2f) / getItemHeight());
                    mOffset = 0;
                    if (delta != 0) {
                        // Goes through setCurrentItem, so a non-cyclic tap beyond the ends is
                        // ignored and a cyclic one wraps.
                        setCurrentItem(mCurrentItem + delta);
                    }
                    invalidate();
                } else if (Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollerY = 0;
                    // The velocity is negated so that an upward fling, which is negative in screen
                    // terms, makes the scroller's y rise and so gives a positive dy. The bounds of
                    // ±Integer.MAX_VALUE / 2 leave the fling effectively unbounded; scrollContent
                    // holds the wheel at non-cyclic ends.
                    mScroller.fling(0, 0, 0, (int) -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    // A slow release snaps straight back to the current item without animation.
                    mOffset = 0;
                    invalidate();
                }
                break;
        }
        // Always consumed, so the whole gesture stays with the wheel.
        return true;
    }

    @Override
    public void computeScroll() {
        // No fling is running, so there is nothing to advance.
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Feeds only the new part of the fling into the same path a drag uses.
            scrollContent(y - mLastScrollerY);
            mLastScrollerY = y;
        }
        if (mScroller.isFinished()) {
            // The fling ends on a whole item.
            mOffset = 0;
        }
        // Redraws so that computeScroll runs again on the next frame while the fling lasts.
        invalidate();
    }
}
