/*
 * ButterKnife binder for the approval opinion screen. bind stores four required views and routes
 * taps on the back bar and the commit button through debouncing listeners to onClick(View). unbind
 * nulls the four fields.
 */
package com.pelnora.minshair.activity.work.approve;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ApprovalOpinionActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.approve.ApprovalOpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, because the view
    // variable is only needed for attaching listeners.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mEtOpinion = finder.castView(finder.findRequiredView(source, R.id.et_opinion, "field 'mEtOpinion'"), R.id.et_opinion, "field 'mEtOpinion'");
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
   * Clears the same four fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mEtOpinion = null;
    target.mTvCommit = null;
  }
}
