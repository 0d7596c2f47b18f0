/*
 * Wires DeptSignListFragment's list view, description text and empty-state layout to the views
 * with matching ids in the inflated layout, and clears those three fields again on unbind. Each
 * lookup uses findRequiredView, so a layout lacking any of these ids fails at bind time.
 */
package com.pelnora.minshair.activity.sign;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class DeptSignListFragment$$ViewBinder<T extends com.pelnora.minshair.activity.sign.DeptSignListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.mTvDesc = null;
    target.mLlEmpty = null;
  }
}
