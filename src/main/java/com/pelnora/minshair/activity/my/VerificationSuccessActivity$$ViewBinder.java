/*
 * Wires VerificationSuccessActivity. bind finds the back row, the title and the finish text and
 * stores them in the target. The back row and the finish text each get a debouncing listener that
 * calls the same onClick, which tells them apart by view id. unbind nulls the three fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class VerificationSuccessActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.VerificationSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
      target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
      // The debouncing listener drops clicks that arrive before the previous one has been handled,
      // so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
      target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
      view = finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
      target.mTvFinish = finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind(T target) {
      // Only the fields are cleared, and the two click listeners stay attached to their views.
      target.mRlBack = null;
      target.mTvTitle = null;
      target.mTvFinish = null;
    }
}
