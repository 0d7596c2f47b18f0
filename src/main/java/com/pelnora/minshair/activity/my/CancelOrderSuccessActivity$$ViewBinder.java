/*
 * Binds the cancel-success screen's five views into CancelOrderSuccessActivity fields. Clicks on
 * the back row, textView5 and tv_order are sent to onViewClicked with the clicked view. bind
 * stores each view after a required lookup by id, which throws with the quoted description when
 * the layout lacks that id. unbind nulls the five fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CancelOrderSuccessActivity$$ViewBinder<T extends CancelOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // All three listeners call the same method and pass the view, so the target switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and order-number views are looked up but get no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.order_tv, "field 'mOrderTv'");
    target.mOrderTv = finder.castView(view, R.id.order_tv, "field 'mOrderTv'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'mTextView5' and method 'onViewClicked'");
    target.mTextView5 = finder.castView(view, R.id.textView5, "field 'mTextView5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mOrderTv = null;
    target.mTextView5 = null;
    target.mTvOrder = null;
  }
}
