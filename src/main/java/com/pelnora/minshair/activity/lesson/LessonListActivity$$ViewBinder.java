/*
 * Binds the lesson list screen's four views into the activity's fields and sends taps on the back
 * area and the filter area to the activity's onClick. The unbind method nulls those four fields.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class LessonListActivity$$ViewBinder<T extends LessonListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a missing id fails here with the quoted description. Only rl_fl and
   * rl_back get a debouncing click listener that forwards to target.onClick.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_fl, "field 'mRlFl' and method 'onClick'");
    target.mRlFl = finder.castView(view, R.id.rl_fl, "field 'mRlFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
  }

  /**
   * Clears only the field references; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRlFl = null;
    target.mRlBack = null;
    target.mLlEmpty = null;
    target.mTvDesc = null;
  }
}
