/*
 * ButterKnife binder for the attendance record screen. bind stores five required views and routes
 * taps on the back bar, the two tab labels and the right-hand filter button to onClick(View)
 * through debouncing listeners. The pager is only stored, and unbind nulls all five fields.
 */
package com.pelnora.minshair.activity.sign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SignRecordActivity$$ViewBinder<T extends com.pelnora.minshair.activity.sign.SignRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab labels are clickable so the activity can switch pager pages by their ids; swiping is
    // covered separately by the activity's page listener.
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onClick'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept' and method 'onClick'");
    target.tvDept = finder.castView(view, R.id.tv_dept, "field 'tvDept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vp gets no listener here; its adapter and page-change listener are set in the activity after
    // binding.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvMy = null;
    target.tvDept = null;
    target.rlRight = null;
    target.vp = null;
  }
}
