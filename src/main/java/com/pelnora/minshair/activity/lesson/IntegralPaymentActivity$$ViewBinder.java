/*
 * Binds IntegralPaymentActivity's back row, title and submit text, and routes the back row and the
 * submit text to its onClick through debouncing listeners; unbind nulls the three fields.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class IntegralPaymentActivity$$ViewBinder<T extends IntegralPaymentActivity> implements ButterKnife.ViewBinder<T> {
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
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // A missing tv_comit view fails here with a message naming both the field and the onClick
    // method that need it.
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Runs once the activity is done with its views; any later access to these fields sees null.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvComit = null;
  }
}
