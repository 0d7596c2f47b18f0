/*
 * Wires LessonArrangementActivity's views for ButterKnife: the back row, title, right-hand label,
 * empty-state layout and right-hand text row go into the target's fields. Both clickable rows pass
 * the tapped view to onClick(View), which tells them apart by id. unbind nulls all five fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class LessonArrangementActivity$$ViewBinder<T extends LessonArrangementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    target.noData = finder.castView(finder.findRequiredView(source, R.id.no_data, "field 'noData'"), R.id.no_data, "field 'noData'");
    // view is reused for the second clickable row. The first listener is already attached, so
    // overwriting the variable loses nothing.
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'rlRightText' and method 'onClick'");
    target.rlRightText = finder.castView(view, R.id.rl_right_text, "field 'rlRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.noData = null;
    target.rlRightText = null;
  }
}
