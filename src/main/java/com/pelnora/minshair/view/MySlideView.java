/*
 * Draws the shared pinyin letter list as an evenly spaced vertical column and turns touches into
 * letter callbacks. onDraw and onTouchEvent read the same static list and split the height the
 * same way, so a touch maps to the slot its letter was drawn in. Down and move report the letter
 * under the finger with false, and up and cancel report it with true.
 */
package com.pelnora.minshair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnora.minshair.activity.work.office.contact.ContactClientFragment;
import com.pelnora.minshair.utils.DisplayUtil;

import java.util.List;

/**
 * 客户通讯录右侧的字母索引条。
 * 字母取自ContactClientFragment.pinyinList，数据加载后调用invalidate()重绘。
 */
public class MySlideView extends View {

    private Paint mPaint;
    private onTouchListener mListener;
    private String mLetter;//当前触摸的字母

    public MySlideView(Context context) {
        this(context, null);
    }

    public MySlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#666666"));
        // Centre alignment makes the x passed to drawText the middle of each letter, so getWidth()
        // / 2f centres it in the column.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DisplayUtil.dip2px(context, 12));
    }

    public void setListener(onTouchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<String> letters = ContactClientFragment.pinyinList;
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets an equal slot; for example, a 520 px tall view with 26 letters gives 20
        // px slots.
        float itemHeight = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            float cy = itemHeight * i + itemHeight / 2;
            // Subtracting the average of ascent, which is negative, and descent moves the baseline
            // so the glyphs sit centred on cy.
            canvas.drawText(letters.get(i), getWidth() / 2f, cy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<String> letters = ContactClientFragment.pinyinList;
        // Returning true even without letters or a listener still claims the gesture, so the later
        // move and up events keep arriving here.
        if (letters.isEmpty() || mListener == null) {
            return true;
        }
        // For example, y = 135 in a 260 px view with 26 letters gives 13.5, truncated to 13; the
        // clamp keeps drags above or below the view on the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move show the bubble and scroll the list to the letter.
                mLetter = letters.get(index);
                mListener.showTextView(mLetter, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger hides the bubble.
                mListener.showTextView(mLetter != null ? mLetter : letters.get(index), true);
                break;
        }
        return true;
    }

    /**
     * 触摸字母的回调，isDown为true表示手指抬起（隐藏提示）
     */
    public interface onTouchListener {
        void showTextView(String letter, boolean isDown);
    }
}
