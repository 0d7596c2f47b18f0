/*
 * Binds the five shared modify-screen views to fields of ModifyLinesBaseActivity and routes clicks
 * on the back area, the add text and the commit text to its onClick. Debounced listeners are used
 * so a quick double tap is not delivered twice. Unbinding sets all five fields back to null.
 */
package com.pelnora.minshair.activity.work.approve;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ModifyLinesBaseActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.approve.ModifyLinesBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field and method if rl_back is missing, so
    // every subclass layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the list get fields only and no click handler.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    // The add text gets the same onClick as the back area; onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Commit also goes through onClick, which runs validation before any request is made.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind these fields are null, so any later use of them in the activity fails.
   */
  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mLv = null;
    target.mTvAdd = null;
    target.mTvCommit = null;
  }
}
