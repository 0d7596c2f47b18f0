/*
 * Binds PayVoucherActivity's annotated view fields to views found in its inflated layout and sends
 * back-row clicks to the activity's onClick. bind must run after the layout is set, because every
 * lookup is required. unbind clears the same eight fields so the activity stops holding the views.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class PayVoucherActivity$$ViewBinder<T extends PayVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this quoted description if rl_back is absent from the layout,
    // so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvClassName = finder.castView(finder.findRequiredView(source, R.id.tv_classname, "field 'mTvClassName'"), R.id.tv_classname, "field 'mTvClassName'");
    target.mTvOrdercode = finder.castView(finder.findRequiredView(source, R.id.tv_ordercode, "field 'mTvOrdercode'"), R.id.tv_ordercode, "field 'mTvOrdercode'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvStart = finder.castView(finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'"), R.id.tv_start, "field 'mTvStart'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set; the click listener stays attached to the rl_back view
    // itself.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvClassName = null;
    target.mTvOrdercode = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvStart = null;
  }
}
