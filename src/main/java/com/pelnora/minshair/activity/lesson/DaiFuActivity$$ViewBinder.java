/*
 * Looks up each view DaiFuActivity needs in the given source, casts it into the matching field,
 * and wires the back row and finish text to the activity's onClick through debouncing listeners.
 * unbind nulls the same nine fields, so the activity keeps no views afterwards. bind must run
 * before any of those fields are read.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class DaiFuActivity$$ViewBinder<T extends DaiFuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing rl_back view fails with a
    // message pointing to both uses.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener lets a burst of taps within one main-thread pass reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.rlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'rlRightImg'"), R.id.rl_right_img, "field 'rlRightImg'");
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    target.rlRightText = finder.castView(finder.findRequiredView(source, R.id.rl_right_text, "field 'rlRightText'"), R.id.rl_right_text, "field 'rlRightText'");
    target.statusText = finder.castView(finder.findRequiredView(source, R.id.status_text, "field 'statusText'"), R.id.status_text, "field 'statusText'");
    target.orderTv = finder.castView(finder.findRequiredView(source, R.id.order_tv, "field 'orderTv'"), R.id.order_tv, "field 'orderTv'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, including the two with listeners; the listeners themselves
    // stay on the views.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRightImg = null;
    target.tvRight = null;
    target.rlRightText = null;
    target.statusText = null;
    target.orderTv = null;
    target.tvFinish = null;
  }
}
