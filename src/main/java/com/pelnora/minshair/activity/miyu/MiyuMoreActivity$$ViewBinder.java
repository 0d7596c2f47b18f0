/*
 * Binds the list screen's title, back row, list, pull-to-refresh container and empty-state view
 * into the activity's fields, and sends back-row clicks to its no-argument onClick(). unbind sets
 * all five fields back to null.
 */
package com.pelnora.minshair.activity.miyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MiyuMoreActivity$$ViewBinder<T extends com.pelnora.minshair.activity.miyu.MiyuMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is dropped here.
        target.onClick();
      }
    });
    // Each view is cast to its field's type, so lv must be a ListViewFinal and ptr a
    // PtrClassicFrameLayout in the layout.
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.ptr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'ptr'"), R.id.ptr, "field 'ptr'");
    target.llEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlBack = null;
    target.lv = null;
    target.ptr = null;
    target.llEmpty = null;
  }
}
