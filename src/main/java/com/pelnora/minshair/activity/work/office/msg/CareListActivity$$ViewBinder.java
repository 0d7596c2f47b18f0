/*
 * Connects the care-list layout to CareListActivity. bind looks up five required views by id,
 * casts each into the activity's field, and routes taps on rl_back to onClick. unbind sets the
 * same five fields to null.
 */
package com.pelnora.minshair.activity.work.office.msg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CareListActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.msg.CareListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The rl_back view is looked up once and used both for the field and for the click listener.
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, any later use of the views from the activity sees null, and the views
    // can be released.
    target.rlBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.tvDesc = null;
    target.llEmpty = null;
  }
}
