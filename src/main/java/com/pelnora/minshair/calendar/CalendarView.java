/*
 * setData builds the day list, asks the adapter for one view per day and wires each view's click
 * to select that cell and then report it; the default selection it picks is applied without
 * reporting. The selection is a single index, selectPosition, shared by select, the click handlers
 * and notifySelected, which CalendarDateView calls when a page comes into view. onMeasure gives
 * every cell one seventh of the width and a common height, and onLayout places cells by index.
 */
package com.pelnora.minshair.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 一个月的日历：7列6行，从星期日开始，前后补上个月和下个月的日子（mothFlag -1 / 1）。
 * 格子由 CalendarAdapter 生成，点中的格子 setSelected(true)。
 */
public class CalendarView extends ViewGroup {

    private static final int COLUMNS = 7;
    /**
     * Enough for any month, since at most six leading days plus 31 days fill 37 cells.
     */
    private static final int CELLS = 42;

    public interface OnItemClickListener {
        void onItemClick(View v, int position, CalendarBean bean);
    }

    /**
     * Day list by cell index; child view i shows data.get(i), which notifySelected relies on.
     */
    private List<CalendarBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int selectPosition = -1;

    public CalendarView(Context context) {
        super(context);
    }

    /**
     * 显示 year 年 month 月（1-12），选中当天（本月）或1号，不回调
     */
    public void setData(int year, int month, CalendarAdapter adapter) {
        data = monthData(year, month);
        // Old cell views are dropped and new ones are built from the adapter with no reuse, so the
        // children stay in step with data.
        removeAllViews();
        Calendar today = Calendar.getInstance();
        // Reset so that a month with no matching cell ends up with nothing selected.
        selectPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            final CalendarBean bean = data.get(i);
            final int position = i;
            View view = adapter.getView(null, this, bean);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
            addView(view);
            // Cells are visited in order, so the 1st is picked first and today, when it falls
            // later in this month, replaces it; days of the neighbouring months are never picked.
            if (bean.mothFlag == 0 && (bean.day == 1 || (bean.year == today.get(Calendar.YEAR)
                    && bean.month == today.get(Calendar.MONTH) + 1 && bean.day == today.get(Calendar.DAY_OF_MONTH)))) {
                selectPosition = position;
            }
        }
        // Applies the default selection without calling the listener; the page change calls
        // notifySelected for that.
        select(selectPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 把当前选中的格子报给监听者（翻到这个月时用）
     */
    public void notifySelected() {
        // Does nothing when nothing is selected, that is when selectPosition is -1.
        if (onItemClickListener != null && selectPosition >= 0) {
            onItemClickListener.onItemClick(getChildAt(selectPosition), selectPosition, data.get(selectPosition));
        }
    }

    /**
     * Only the cell at position is marked selected; -1 or any out-of-range position clears every
     * cell.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        selectPosition = position;
    }

    /**
     * For a month whose 1st is a Wednesday, the start moves back three days to the Sunday, so
     * cells 0 to 2 hold the previous month's last three days with mothFlag -1.
     */
    private static List<CalendarBean> monthData(int year, int month) {
        List<CalendarBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // 从本月1号所在周的星期日开始
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < CELLS; i++) {
            // The no-arg constructor fills in today, which the next three lines overwrite.
            CalendarBean bean = new CalendarBean();
            bean.year = calendar.get(Calendar.YEAR);
            bean.month = calendar.get(Calendar.MONTH) + 1;
            bean.day = calendar.get(Calendar.DAY_OF_MONTH);
            // Month difference across years: a December cell of year y - 1 shown for January of
            // year y gives (-1) * 12 + 12 - 1 = -1, hence mothFlag -1.
            int diff = (bean.year - year) * 12 + bean.month - month;
            bean.mothFlag = diff < 0 ? -1 : diff > 0 ? 1 : 0;
            list.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder: a width of 1000 gives cells of 142, leaving 6
        // pixels unused on the right.
        int cellWidth = width / COLUMNS;
        // Rows are rounded up, so 42 cells give 6 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellHeight = 0;
        // A fixed height is shared equally among the rows.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && rows > 0) {
            cellHeight = MeasureSpec.getSize(heightMeasureSpec) / rows;
        } else {
            // 格子高度取最高的一个，没有高度时为正方形
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
            }
            // If no cell reports a height, the cells fall back to squares.
            if (cellHeight == 0) {
                cellHeight = cellWidth;
            }
        }
        // Every cell is measured again at the final exact size, so onLayout can read one common
        // width and height from each child.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : cellHeight * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column and row come from the index, which works because every cell was measured to
            // the same size.
            int left = (i % COLUMNS) * child.getMeasuredWidth();
            int top = (i / COLUMNS) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
