/*
 * Binds SelectApplyTypeActivity's title and expandable list fields by id and routes back-view
 * clicks to target.onClick through a DebouncingOnClickListener; a missing id makes
 * findRequiredView throw.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SelectApplyTypeActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.apply.SelectApplyTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mElvType = finder.castView(finder.findRequiredView(source, R.id.elv_type, "field 'mElvType'"), R.id.elv_type, "field 'mElvType'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the two fields but leaves the back listener attached.
    target.mTvTitle = null;
    target.mElvType = null;
  }
}
