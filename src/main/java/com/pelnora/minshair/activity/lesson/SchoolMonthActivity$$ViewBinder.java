/*
 * Attaches SchoolMonthActivity's annotated fields to the views in its layout and detaches them
 * again. bind looks up each view by resource id, casts it to the field's type and stores it on the
 * target, and hooks the back button's clicks to the target's onClick. unbind nulls every field
 * that bind set, so the activity no longer holds the views.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SchoolMonthActivity$$ViewBinder<T extends SchoolMonthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a missing view and names the field in its message, so every id
    // bound here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener ignores a click that arrives before the previous one has been let
    // through, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
  }

  /**
   * Nulls exactly the five fields bind set; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.lv = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mLlEmpty = null;
    target.mTvDesc = null;
  }
}
