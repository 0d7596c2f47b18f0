/*
 * Connects MiyuFragment to its layout: bind looks up the required rl_right_text view, stores it in
 * mRlRightText and routes its clicks to the fragment's onClick through a listener that drops rapid
 * repeats. unbind clears the field again.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MiyuFragment$$ViewBinder<T extends MiyuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText' and method 'onClick'");
    target.mRlRightText = finder.castView(view, R.id.rl_right_text, "field 'mRlRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRlRightText = null;
  }
}
