/*
 * Draws a one-pixel divider above every list item except the adapter's first. getItemOffsets
 * reserves a one-pixel strip at the top of each item, and onDraw fills that strip with the paint
 * built in the constructor. The strip runs from a 15dp left inset to the list's right padding
 * edge. The context is kept so that the inset can be converted from dp at draw time.
 */
package com.pelnora.minshair.view.SlideView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnora.minshair.R;
import com.pelnora.minshair.utils.DisplayUtil;

/**
 * 笔记音频
 * 用来绘制每个Item的分割线
 */
public class AudioDecoration extends RecyclerView.ItemDecoration {

    private Paint mpaint;
    private Context mcontext;

    public AudioDecoration(Context context) {
        this.mcontext = context;
        mpaint = new Paint();
        mpaint.setAntiAlias(true); // 去除锯齿
        mpaint.setColor(context.getResources().getColor(R.color.bg_color));// 设置paint的内容的颜色

    }


    /**
     * 通过该方法来给每个Item设置偏移量，使得能够绘制分割线
     *
     * @param outRect 边界
     * @param view    Item的View
     * @param parent  RecyclerView
     * @param state   RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The single pixel reserved here is exactly the band onDraw paints into; it is also
        // reserved for position 0, where nothing is drawn, so the first item still shifts down by
        // one pixel.
        super.getItemOffsets(outRect, view, parent, state);
        //把每个item顶部的偏移量设置为1个px

        outRect.top = 1;

    }

    /**
     * 绘制，这个绘制是在每个item.draw（）之前调用的，所以在视图上看来，是绘制的内容是在Item的内容下面的，
     * 但是绘制的内容会被item的内容遮挡，在绘制item之后的操作，在onDraw和onDrawOver中都可以。 <br>
     *
     * @param c      Canvas画布
     * @param parent RecyclerView
     * @param state  RecyclerView的状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childcount = parent.getChildCount();

        int left = parent.getPaddingLeft();
        // Children are only those currently laid out, so lines are drawn for visible rows alone,
        // not for the whole data set.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childcount; i++) {
            View view = parent.getChildAt(i);
            //这里对view的布局操作来获取要绘制的分割线区域
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);

            // Skipping adapter position 0 leaves no line above the first note, even when other
            // rows scroll above it on screen.
            if (position != 0) {
                // The rectangle sits one pixel tall directly above the item's margin box; for a
                // child with top 100 and topMargin 0 it spans y 99 to 100.
                float top = view.getTop() - params.topMargin - 1;
                float bottom = view.getTop() - params.topMargin;
                //把top和bottom赋值给Rect之后的区域就是要绘制分隔线的区域
                c.drawRect(DisplayUtil.dip2px(mcontext,15), top, right, bottom, mpaint);
            }
        }
    }
}
