/*
 * Binds PersonInfoActivity's twelve view fields to views in its layout and attaches click
 * listeners to the seven tappable ones. Each listener forwards to the activity's single onClick,
 * which tells the views apart by ID. unbind clears all twelve fields but leaves the listeners on
 * the views.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for each clickable lookup, so the same found view receives both the
    // field assignment and the listener.
    View view;
    // Every lookup here is required: a missing ID throws with the quoted description, and castView
    // throws in the same way if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // ButterKnife's debouncing gate is shared by all such listeners, so tapping two different rows
    // in quick succession opens only the first row's screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'rlRightText' and method 'onClick'");
    target.rlRightText = finder.castView(view, R.id.rl_right_text, "field 'rlRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound without a listener, like the last four fields, because the activity does not list
    // these IDs in @OnClick.
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_ck_details, "field 'tvCkDetails' and method 'onClick'");
    target.tvCkDetails = finder.castView(view, R.id.tv_ck_details, "field 'tvCkDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tx, "field 'llTx' and method 'onClick'");
    target.llTx = finder.castView(view, R.id.ll_tx, "field 'llTx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'mLlIntegral' and method 'onClick'");
    target.mLlIntegral = finder.castView(view, R.id.ll_integral, "field 'mLlIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onClick'");
    target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextView4 = finder.castView(finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'"), R.id.textView4, "field 'mTextView4'");
    target.mTvYj = finder.castView(finder.findRequiredView(source, R.id.tv_yj, "field 'mTvYj'"), R.id.tv_yj, "field 'mTvYj'");
    target.mRoleTv = finder.castView(finder.findRequiredView(source, R.id.role_tv, "field 'mRoleTv'"), R.id.role_tv, "field 'mRoleTv'");
    target.iv_ewm = finder.castView(finder.findRequiredView(source, R.id.iv_ewm, "field 'iv_ewm'"), R.id.iv_ewm, "field 'iv_ewm'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them; the views keep their listeners, which
    // still reference the target.
    target.rlBack = null;
    target.rlRightText = null;
    target.tvBalance = null;
    target.tvCkDetails = null;
    target.llTx = null;
    target.llPay = null;
    target.mLlIntegral = null;
    target.mLlShare = null;
    target.mTextView4 = null;
    target.mTvYj = null;
    target.mRoleTv = null;
    target.iv_ewm = null;
  }
}
