/*
 * Wires IntegralActivity's views for ButterKnife: bind finds the back row, title and list views in
 * the source and stores them in the target's fields. It also gives the back row a debounced click
 * handler that calls the target's onClick. unbind clears those same three fields, so the activity
 * stops holding the views.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv_integral, "field 'mLv'"), R.id.lv_integral, "field 'mLv'");
  }

  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mLv = null;
  }
}
