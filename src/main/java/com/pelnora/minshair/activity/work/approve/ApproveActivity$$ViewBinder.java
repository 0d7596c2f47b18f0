/*
 * Wires the views of an ApproveActivity to its fields and sends clicks on the back button and the
 * four tab labels to the target's onClick. bind looks up each id in the source, casts the view to
 * the field's type and assigns it, and unbind clears the same nine fields afterwards.
 */
package com.pelnora.minshair.activity.work.approve;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ApproveActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.approve.ApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled the first one, so a quick double tap cannot switch tabs or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view that needs no click handler is found and cast in one step, with no listener attached.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'mTvWait' and method 'onClick'");
    target.mTvWait = finder.castView(view, R.id.tv_wait, "field 'mTvWait'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'onClick'");
    target.mTvMine = finder.castView(view, R.id.tv_mine, "field 'mTvMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onClick'");
    target.mTvUse = finder.castView(view, R.id.tv_use, "field 'mTvUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase, "field 'mTvPurchase' and method 'onClick'");
    target.mTvPurchase = finder.castView(view, R.id.tv_purchase, "field 'mTvPurchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPtr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'mPtr'"), R.id.ptr, "field 'mPtr'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvWait = null;
    target.mTvMine = null;
    target.mTvUse = null;
    target.mTvPurchase = null;
    target.mPtr = null;
    target.mLv = null;
    target.mLlEmpty = null;
  }
}
