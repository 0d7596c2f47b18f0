/*
 * Pages through months with a ViewPager whose page positions map to month offsets from the current
 * month, each page being a CalendarView built on demand from the stored CalendarAdapter. Built
 * pages are kept by position so that a page change can ask the newly shown page to report its
 * selected day. Every page reports taps through one shared forwarding listener, which reads the
 * outer listener at call time, so setOnItemClickListener works whether it is called before or
 * after setAdapter. When the height is not exact, the pager takes the height of its tallest built
 * page.
 */
package com.pelnora.minshair.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * 按月翻页的日历。中间一页是本月，前后各可翻 MONTHS/2 个月。
 * 翻到一个月时（按钮或滑动），该月选中的日子（本月为今天，其他月为1号）报给 OnItemClickListener。
 */
public class CalendarDateView extends ViewPager {

    /**
     * Page count; the middle page, 1200, is the current month, so pages reach 1200 months back and
     * 1199 forward.
     */
    private static final int MONTHS = 2400;

    private CalendarAdapter calendarAdapter;
    private CalendarView.OnItemClickListener onItemClickListener;
    /**
     * Pages currently attached, keyed by page position; filled in instantiateItem and cleared in
     * destroyItem.
     */
    private SparseArray<CalendarView> views = new SparseArray<>();
    private final CalendarView.OnItemClickListener dispatcher = new CalendarView.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position, CalendarBean bean) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, bean);
            }
        }
    };

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only pages the pager has already built are found here; for a position not built
                // yet, nothing is reported.
                CalendarView view = views.get(position);
                if (view != null) {
                    view.notifySelected();
                }
            }
        });
    }

    /**
     * 设置格子的工厂并显示本月
     */
    public void setAdapter(CalendarAdapter adapter) {
        this.calendarAdapter = adapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTHS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The offset is position minus the middle page, added to today's date set to the
                // 1st, so page 1201 maps to next month and 1199 to the month before.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, position - MONTHS / 2);
                CalendarView view = new CalendarView(container.getContext());
                view.setOnItemClickListener(dispatcher);
                view.setData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendarAdapter);
                container.addView(view);
                views.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                views.remove(position);
            }
        });
        // Starts on the middle page, the current month, without a scroll animation.
        setCurrentItem(MONTHS / 2, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the height is not fixed, such as wrap_content, each built page is measured with no
        // height limit and the pager is measured again at the largest height; with no pages built
        // yet, that height is 0.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 高度随月历（页面高度一致，都是6行）
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
