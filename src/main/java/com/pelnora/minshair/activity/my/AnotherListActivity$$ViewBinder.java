/*
 * Wires an AnotherListActivity's layout views into its fields and hooks the back row's click to
 * its onClick handler. bind looks up each required view by id in the source, casts it to the
 * field's type and assigns it. unbind clears the same four fields.
 */
package com.pelnora.minshair.activity.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.pelnora.minshair.view.TabPageIndicator;

public class AnotherListActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.AnotherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The handler goes through ButterKnife's debouncing listener, so a rapid second tap on the
    // back row does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
    target.mVp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to views from the layout it was
    // bound to.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIndicator = null;
    target.mVp = null;
  }
}
