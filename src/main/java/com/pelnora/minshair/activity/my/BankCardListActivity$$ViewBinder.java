/*
 * Binds BankCardListActivity's title, back row and card list to their views by id, and sends
 * back-row taps through a debouncing listener to onClick. unbind sets the three fields back to
 * null.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import com.pelnora.minshair.R;

public class BankCardListActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.BankCardListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, and it is the text the failure message
    // shows if rl_back is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRv = null;
  }
}
