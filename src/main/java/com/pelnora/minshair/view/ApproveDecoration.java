/*
 * Reserves a left column on every RecyclerView item and draws a vertical timeline in it. Each item
 * gets a dot at a fixed depth from its top and a line running through the item. The line stops at
 * the dot for the first and last adapter positions.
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

/**
 * 审批流程
 * 在每个Item左边绘制时间轴：一个圆点，以及连接上下节点的竖线
 */
public class ApproveDecoration extends RecyclerView.ItemDecoration {

    private Paint mLinePaint;
    private Paint mDotPaint;
    private int mLeft;//左侧留给时间轴的宽度
    private int mDotRadius;
    private int mDotTop;//圆点圆心距Item顶部的距离

    public ApproveDecoration(Context context) {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(context.getResources().getColor(R.color.bg_color));
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        mDotPaint = new Paint();
        mDotPaint.setAntiAlias(true);
        mDotPaint.setColor(context.getResources().getColor(R.color.tv_theme_color));
        // Sets the column to 30dp, the dot radius to 5dp and the dot centre to 22dp below the item
        // top, all converted to pixels once here.
        mLeft = DisplayUtil.dip2px(context, 30);
        mDotRadius = DisplayUtil.dip2px(context, 5);
        mDotTop = DisplayUtil.dip2px(context, 22);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item is pushed right by the column width; the other sides keep what super set.
        outRect.left = mLeft;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Centre of the column: with padding 0 and 30dp at density 2, x is 30 px.
        float cx = parent.getPaddingLeft() + mLeft / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            float dotY = view.getTop() + mDotTop;
            // The line joins this node to the previous one above and to the next one below; the
            // first node has no line above and the last none below.
            float top = position == 0 ? dotY : view.getTop();
            // A single item is both first and last, so top and bottom both equal dotY and only the
            // dot shows.
            float bottom = position == count - 1 ? dotY : view.getBottom();
            // The line is drawn before the dot, so the dot covers it.
            c.drawLine(cx, top, cx, bottom, mLinePaint);
            c.drawCircle(cx, dotY, mDotRadius, mDotPaint);
        }
    }
}
