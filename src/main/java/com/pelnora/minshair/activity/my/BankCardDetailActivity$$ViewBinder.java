/*
 * Connects BankCardDetailActivity's annotated fields to the views with matching ids and sends
 * back-row taps to the activity's onClick. unbind clears the same four references.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import com.pelnora.minshair.R;

public class BankCardDetailActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.BankCardDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the content
    // view set before binding must contain rl_back, tv_title, tv_name and tv_code.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'");
  }

  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvCode = null;
  }
}
