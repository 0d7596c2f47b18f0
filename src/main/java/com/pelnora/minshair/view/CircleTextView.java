/*
 * Draws a translucent dark circle that fills the view's smaller dimension, with one string centred
 * in it in large white text. setText changes the string and redraws.
 */
package com.pelnora.minshair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelnora.minshair.utils.DisplayUtil;

/**
 * 字母索引的提示圆：在圆形背景中间显示当前触摸的字母
 */
public class CircleTextView extends View {

    private Paint mCirclePaint;
    private Paint mTextPaint;
    private String mText = "";

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(Color.parseColor("#99000000"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 30dp converted to pixels.
        mTextPaint.setTextSize(DisplayUtil.dip2px(context, 30));
    }

    /**
     * 设置显示的字母
     */
    public void setText(String text) {
        // A null value becomes empty, so onDraw never draws a null string.
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller side, so the circle fits inside a non-square view.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mCirclePaint);
        // ascent is negative and descent positive; with ascent -28 and descent 7, the baseline
        // goes 10.5 px below the centre.
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Baseline so the letter's box is centred vertically.
        canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
