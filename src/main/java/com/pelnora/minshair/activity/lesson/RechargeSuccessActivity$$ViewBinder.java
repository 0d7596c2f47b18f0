/*
 * Connects the review-status screen's views to its activity. bind casts tv_finish and tv_title
 * into fields and gives the back area and tv_finish debouncing listeners that forward to the
 * activity's onClick. unbind clears the two fields.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The back area is found only to attach a listener. It has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvFinish = null;
    target.mTvTitle = null;
  }
}
