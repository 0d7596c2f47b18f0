/*
 * Connects the payment confirmation screen's views to its activity. bind casts six required views
 * into fields. Four of them get a debouncing click listener that forwards to the activity's single
 * onClick: the back area, tv_comit, tv_finish and tv_order. unbind nulls all six fields.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and its description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // order_tv only displays text and gets no listener, unlike the similarly named tv_order below.
    view = finder.findRequiredView(source, R.id.order_tv, "field 'mOrderTv'");
    target.mOrderTv = finder.castView(view, R.id.order_tv, "field 'mOrderTv'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_order is the last of the four clickable views, and each one reaches the same onClick.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; the listeners set in bind
    // are left in place.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvComit = null;
    target.mOrderTv = null;
    target.mTvFinish = null;
    target.mTvOrder = null;
  }
}
