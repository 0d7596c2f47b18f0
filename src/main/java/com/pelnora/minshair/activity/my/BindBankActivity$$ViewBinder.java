/*
 * Wires BindBankActivity's fields to views by id. Taps on the back row and on the next button both
 * go through debouncing listeners to the single onViewClicked method, which tells them apart by
 * view id. unbind sets all four fields to null.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import com.pelnora.minshair.R;

public class BindBankActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.BindBankActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The field named etPwd is bound to the et_pwd input, and the activity reads that input as the
    // card number.
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // Each view gets its own listener instance, and both listeners pass the tapped view to the
    // same method.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.etPwd = null;
    target.tvNext = null;
  }
}
