/*
 * Wires FollowRecordActivity's layout into its fields. bind looks up the clue tab, client tab,
 * list and back button from source, stores the first three on the target, and routes all three
 * clickable views to the one onClick, which tells them apart by view id. Each lookup is required,
 * so a layout missing any of these ids fails during bind, with the quoted description in the
 * message.
 */
package com.pelnora.minshair.activity.work.sell.follow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class FollowRecordActivity$$ViewBinder<T extends FollowRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_clue, "field 'tvClue' and method 'onClick'");
    target.tvClue = finder.castView(view, R.id.tv_clue, "field 'tvClue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_client, "field 'tvClient' and method 'onClick'");
    target.tvClient = finder.castView(view, R.id.tv_client, "field 'tvClient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // The back button is only given a listener and is never stored, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvClue = null;
    target.tvClient = null;
    target.lv = null;
  }
}
