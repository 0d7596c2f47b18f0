/*
 * Binds MySignListFragment's pull-to-refresh container, description text, empty-state layout,
 * submit button and list view from the inflated layout, and nulls all five fields on unbind. Every
 * lookup is required, so a missing id fails during bind.
 */
package com.pelnora.minshair.activity.sign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MySignListFragment$$ViewBinder<T extends com.pelnora.minshair.activity.sign.MySignListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    // The submit button is the only view that also gets a listener; its clicks go through
    // ButterKnife's debouncing listener to the fragment's onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
  }

  /**
   * After unbind the fragment's view fields are null, which MySignListFragment's response handler
   * checks through mLv before touching any view.
   */
  @Override
  public void unbind(T target) {
    target.mPtr = null;
    target.mTvDesc = null;
    target.mLlEmpty = null;
    target.mTvCommit = null;
    target.mLv = null;
  }
}
