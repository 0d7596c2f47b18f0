/*
 * Butter Knife binder for ServiceSuccessActivity. bind finds five required views by id and casts
 * each into its field on the target. Back, order and finish get debouncing click listeners that
 * all call the target's single onClick, which tells them apart by view id. The title and
 * order-number views are only stored. unbind nulls the five fields but leaves the listeners on
 * their views. A missing id makes findRequiredView fail with the given description.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ServiceSuccessActivity$$ViewBinder<T extends ServiceSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // Debouncing means a fast double tap reaches onClick once, so a second activity is not started
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_tv, "field 'mOrderTv'");
    target.mOrderTv = finder.castView(view, R.id.order_tv, "field 'mOrderTv'");
  }

  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvOrder = null;
    target.mTvFinish = null;
    target.mOrderTv = null;
  }
}
