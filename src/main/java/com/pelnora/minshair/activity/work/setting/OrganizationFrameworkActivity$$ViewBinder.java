/*
 * Connects the activity's four bound view fields to the views with matching ids in the source, and
 * sends clicks on the back and hint views to the activity's onClick through debouncing listeners.
 * bind must run before those fields are read, and unbind clears all four so the activity stops
 * referring to the views.
 */
package com.pelnora.minshair.activity.work.setting;

import android.view.View;

import com.pelnora.minshair.R;

public class OrganizationFrameworkActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.setting.OrganizationFrameworkActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the layout must contain all four ids; the
    // description string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rl_hint, "field 'rlHint' and method 'onClick'");
    target.rlHint = finder.castView(view, R.id.rl_hint, "field 'rlHint'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.rlHint = null;
  }
}
