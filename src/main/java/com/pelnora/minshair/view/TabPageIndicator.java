/*
 * Builds one TextView tab per ViewPager page inside a horizontal LinearLayout and keeps the tabs
 * in step with the pager as its page-change listener. setViewPager must run after the pager has
 * its adapter; it rebuilds the tabs and colours the current one. onPageScrolled stores the page
 * and fraction that dispatchDraw uses to slide the underline between tabs. onPageSelected
 * recolours the tabs and scrolls the bar to centre the chosen one, and onMeasure sets every tab to
 * one shared width.
 */
package com.pelnora.minshair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.utils.DisplayUtil;

/**
 * 与ViewPager联动的标签栏：标题取自适配器的getPageTitle，点击标签切换页面，
 * 翻页时选中的标签变色，下面的指示线跟随移动；标签放不下时可以横向滚动。
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * 标签宽度模式
     */
    public enum IndicatorMode {
        /**
         * 不用权重；各标签等宽（最宽标题的宽度），总宽不足一屏时放宽到铺满
         */
        MODE_NOWEIGHT_EXPAND_SAME
    }

    private LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private IndicatorMode mMode = IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME;
    private int mScrollPosition;//指示线所在的页
    private float mScrollOffset;//翻页时向下一页移动的比例
    private Paint mIndicatorPaint;
    private int mIndicatorHeight;
    private int mSelectedColor;
    private int mNormalColor;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the tab row to at least the bar's width when the tabs are
        // narrower than the bar.
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A WRAP_CONTENT width lets the row grow past the bar, which is what lets the scroll view
        // scroll.
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mSelectedColor = context.getResources().getColor(R.color.tv_theme_color);
        mNormalColor = context.getResources().getColor(R.color.tv_color_02);
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setColor(mSelectedColor);
        mIndicatorHeight = DisplayUtil.dip2px(context, 2);
    }

    /**
     * 关联ViewPager（适配器须已设置），按适配器的页标题生成标签；可重复调用以刷新标签
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Detaching from the previous pager stops its page changes from moving this bar after
            // the switch.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Old tabs are removed first, so calling this again replaces the tabs instead of appending
        // to them.
        mTabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A missing adapter gives no tabs; getPageTitle is only reached inside the loop, so it is
        // never called on null.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = DisplayUtil.dip2px(getContext(), 12);
        for (int i = 0; i < count; i++) {
            // A final copy for the click listener, so each tab switches to its own page.
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Starts the underline and the highlight on the pager's current page.
        mScrollPosition = viewPager.getCurrentItem();
        mScrollOffset = 0;
        updateSelected(mScrollPosition);
        requestLayout();
    }

    /**
     * 设置标签宽度模式，作用于已关联的ViewPager的标签
     */
    public void setIndicatorMode(IndicatorMode mode) {
        mMode = mode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = mTabLayout.getChildCount();
        if (mMode != IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME || count == 0) {
            return;
        }
        // Every tab takes the widest title's width, widened so that together they fill the bar.
        int widest = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View tab = mTabLayout.getChildAt(i);
            // UNSPECIFIED measures each title at its natural width, including the 12 dip padding
            // on each side.
            tab.measure(unspecified, unspecified);
            widest = Math.max(widest, tab.getMeasuredWidth());
        }
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // For example, three tabs of natural width 150, 180 and 160 in 1080 px become max(180,
        // 360) = 360 each; eight tabs with a widest tab of 180 stay 180 each, 1440 px in all, so
        // the bar scrolls.
        int width = Math.max(widest, available / count);
        for (int i = 0; i < count; i++) {
            mTabLayout.getChildAt(i).getLayoutParams().width = width;
        }
        // Measuring again makes the row and its tabs pick up the new widths.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skips the underline until a tab exists at that position, for example before setViewPager
        // builds the tabs.
        if (mScrollPosition >= mTabLayout.getChildCount()) {
            return;
        }
        View tab = mTabLayout.getChildAt(mScrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mScrollOffset > 0 && mScrollPosition + 1 < mTabLayout.getChildCount()) {
            View next = mTabLayout.getChildAt(mScrollPosition + 1);
            // The underline moves part of the way toward the next tab; for example, a tab at 0 to
            // 360 and the next at 360 to 720 give 90 to 450 at an offset of 0.25.
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        // Tab edges are relative to the tab row, so the row's own left is added.
        float offsetX = mTabLayout.getLeft();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(offsetX + left, bottom - mIndicatorHeight, offsetX + right, bottom, mIndicatorPaint);
    }

    private void updateSelected(int position) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ((TextView) mTabLayout.getChildAt(i)).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        // positionOffset runs from 0 to under 1 toward page position + 1; halfway from page 1 to
        // page 2 gives 1 and 0.5.
        mScrollOffset = positionOffset;
        // Redraws the view so dispatchDraw moves the underline for this frame.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateSelected(position);
        if (position < mTabLayout.getChildCount()) {
            // Bring the selected tab to the middle of the bar when the tabs scroll.
            View tab = mTabLayout.getChildAt(position);
            // For example, in a 1080 px bar, a 360 px tab at left 1200 asks to scroll to 1200 -
            // 360 = 840; smoothScrollTo keeps the scroll inside the content's range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
