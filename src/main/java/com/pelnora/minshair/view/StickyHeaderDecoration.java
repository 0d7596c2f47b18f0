/*
 * Draws a header band above the first item of each run of equal sections, and pins the current
 * section's header to the top of the list. getItemOffsets reserves mHeaderHeight of space above
 * each group's first row, and onDraw paints headers into that space. onDrawOver paints the pinned
 * header over the rows and pushes it up as the next group's header arrives. The list is indexed by
 * adapter position, so it must follow the adapter's order, and subclasses give each item's
 * section.
 */
package com.pelnora.minshair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnora.minshair.R;
import com.pelnora.minshair.utils.DisplayUtil;

import java.util.List;

/**
 * 分组标题
 * 在每组第一个Item上方绘制组名，列表顶部的标题悬停；子类给出每个Item所在的组
 */
public abstract class StickyHeaderDecoration<T> extends RecyclerView.ItemDecoration {

    private List<T> mDatas;//同一组的Item相邻
    private Paint mBgPaint;
    private Paint mTextPaint;
    private int mHeaderHeight;
    private int mTextLeft;

    public StickyHeaderDecoration(Context context, List<T> datas) {
        this.mDatas = datas;
        mBgPaint = new Paint();
        mBgPaint.setColor(context.getResources().getColor(R.color.bg_color));
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(context.getResources().getColor(R.color.tv_color_03));
        mTextPaint.setTextSize(DisplayUtil.dip2px(context, 14));
        // Headers are 28 dip tall, with their text inset 15 dip from the left padding.
        mHeaderHeight = DisplayUtil.dip2px(context, 28);
        mTextLeft = DisplayUtil.dip2px(context, 15);
    }

    /**
     * 该Item所在组的标题
     */
    protected abstract String getSection(T item);

    private String sectionAt(int position) {
        return getSection(mDatas.get(position));
    }

    /**
     * 该位置是否是一组的第一个
     */
    private boolean isFirstInGroup(int position) {
        // Compares only with the previous item; for example, sections A, A, B, A get headers at
        // positions 0, 2 and 3.
        return position == 0 || !sectionAt(position).equals(sectionAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, or a position beyond mDatas, gets no header space.
        if (position >= 0 && position < mDatas.size() && isFirstInGroup(position)) {
            outRect.top = mHeaderHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position >= 0 && position < mDatas.size() && isFirstInGroup(position)) {
                // The header fills the gap reserved by getItemOffsets, which sits just above the
                // child's top.
                drawHeader(c, parent, view.getTop() - mHeaderHeight, sectionAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        // The pinned header normally sits at the top padding, over whatever row is scrolled there.
        int top = parent.getPaddingTop();
        // When the next group's header reaches the pinned one, it pushes it up.
        if (position + 1 < mDatas.size() && isFirstInGroup(position + 1) && first.getBottom() < top + mHeaderHeight) {
            // For example, with an 84 px header, no padding and the first row's bottom at 50, the
            // header's top moves to -34, so only its lower 50 px show.
            top = first.getBottom() - mHeaderHeight;
        }
        drawHeader(c, parent, top, sectionAt(position));
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String text) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeaderHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The baseline sits at the band's middle minus the average of ascent and descent, which
        // centres the text vertically.
        c.drawText(text, parent.getPaddingLeft() + mTextLeft, top + mHeaderHeight / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
