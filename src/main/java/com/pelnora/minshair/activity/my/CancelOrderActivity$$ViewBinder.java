/*
 * Wires the cancel-order screen's views into a CancelOrderActivity instance and routes clicks on
 * three of them to its onClick method. bind looks up each view by resource id in the source, casts
 * it to the type of the target field and stores it there. The back row, the reason row and the
 * submit text also get a debouncing click listener that forwards the clicked view. unbind nulls
 * the same twelve fields so the activity no longer holds the views. bind must run after the layout
 * is set, because every lookup is required.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CancelOrderActivity$$ViewBinder<T extends CancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in the quoted description. A layout missing any of these ids therefore fails at bind time
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The listener passes the clicked view itself, so the single onClick method can tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the title get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'");
    target.mRlRightImg = finder.castView(view, R.id.rl_right_img, "field 'mRlRightImg'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'");
    target.mRlRightText = finder.castView(view, R.id.rl_right_text, "field 'mRlRightText'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.ll_order_number, "field 'mLlOrderNumber'");
    target.mLlOrderNumber = finder.castView(view, R.id.ll_order_number, "field 'mLlOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'mLlReason' and method 'onClick'");
    target.mLlReason = finder.castView(view, R.id.ll_reason, "field 'mLlReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_reason, "field 'mEtReason'");
    target.mEtReason = finder.castView(view, R.id.et_reason, "field 'mEtReason'");
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners are not removed, so the views still call back into
   * the target if clicked.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mTvOrderNumber = null;
    target.mLlOrderNumber = null;
    target.mTvReason = null;
    target.mLlReason = null;
    target.mEtReason = null;
    target.mTvComit = null;
  }
}
