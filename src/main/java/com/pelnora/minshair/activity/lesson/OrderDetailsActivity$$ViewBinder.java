/*
 * Binds the order-confirmation screen's views into OrderDetailsActivity's fields through
 * ButterKnife. bind looks up each required view by id in the source, casts it to the field's type
 * and stores it. For the back row and the submit text it also attaches a click listener that
 * forwards to target.onClick. unbind nulls the same nine fields so the activity no longer holds
 * the views. bind must run before any of these fields is read.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class OrderDetailsActivity$$ViewBinder<T extends com.pelnora.minshair.activity.lesson.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives right after one it already handled, so
    // a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_lesson, "field 'tvLesson'");
    target.tvLesson = finder.castView(view, R.id.tv_lesson, "field 'tvLesson'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'tvComit' and method 'onClick'");
    target.tvComit = finder.castView(view, R.id.tv_comit, "field 'tvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topPanel, "field 'mTopPanel'");
    target.mTopPanel = finder.castView(view, R.id.topPanel, "field 'mTopPanel'");
    view = finder.findRequiredView(source, R.id.price_yf, "field 'mPriceYf'");
    target.mPriceYf = finder.castView(view, R.id.price_yf, "field 'mPriceYf'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind set; the click listeners stay attached to the views
    // themselves.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tvLesson = null;
    target.tvPrice = null;
    target.tvComit = null;
    target.mTopPanel = null;
    target.mPriceYf = null;
    target.mTvBalance = null;
  }
}
