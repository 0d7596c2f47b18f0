/*
 * Connects AnnualCardActivity's layout to its fields. bind looks up the back button, the
 * empty-state container and the description text by id, stores each on the target, and routes
 * back-button clicks to the target's onClick. unbind clears the same three fields. It runs when
 * the activity calls ButterKnife.bind(this), so the layout must already be set by then.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AnnualCardActivity$$ViewBinder<T extends AnnualCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
  }

  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mLlEmpty = null;
    target.mTvDesc = null;
  }
}
