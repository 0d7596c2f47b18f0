/*
 * Connects OrderSuccessActivity's layout views to its fields and sends clicks on the back row and
 * the two buttons to its onClick. bind looks up each view by id in the source, casts it to the
 * field's declared type and stores it on the target. unbind clears the same eleven fields so the
 * activity no longer holds the views. The fields are assigned directly, so they cannot be private.
 */
package com.pelnora.minshair.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view fails with a message
    // that says which binding needed it.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression. A view of another class at
    // this id makes castView fail and name the field.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mRlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlRightText = finder.castView(finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'"), R.id.rl_right_text, "field 'mRlRightText'");
    target.mIvImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'"), R.id.iv_img, "field 'mIvImg'");
    target.mTvSuccess = finder.castView(finder.findRequiredView(source, R.id.tv_success, "field 'mTvSuccess'"), R.id.tv_success, "field 'mTvSuccess'");
    target.mTvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'"), R.id.tv_order_number, "field 'mTvOrderNumber'");
    // The shared view variable is reused so that the listener is set on the same instance that was
    // stored in the field.
    view = finder.findRequiredView(source, R.id.tv_go_home, "field 'mTvGoHome' and method 'onClick'");
    target.mTvGoHome = finder.castView(view, R.id.tv_go_home, "field 'mTvGoHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_order, "field 'mTvGoOrder' and method 'onClick'");
    target.mTvGoOrder = finder.castView(view, R.id.tv_go_order, "field 'mTvGoOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here. The click listeners stay attached to the views
    // themselves.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mIvImg = null;
    target.mTvSuccess = null;
    target.mTvOrderNumber = null;
    target.mTvGoHome = null;
    target.mTvGoOrder = null;
  }
}
