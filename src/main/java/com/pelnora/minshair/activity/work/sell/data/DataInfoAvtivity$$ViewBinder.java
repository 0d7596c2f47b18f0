/*
 * Binds DataInfoAvtivity's views to its fields and routes the clickable ones to target.onClick.
 * tv_time, tv_depart and tv_table are both fields and click targets, gv, tv_head and lv are fields
 * only, and rl_back only takes clicks. All lookups go through findRequiredView, so a layout
 * lacking any of these ids fails during bind. unbind nulls the six fields while the listeners stay
 * on their views.
 */
package com.pelnora.minshair.activity.work.sell.data;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class DataInfoAvtivity$$ViewBinder<T extends DataInfoAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_depart, "field 'tvDepart' and method 'onClick'");
    target.tvDepart = finder.castView(view, R.id.tv_depart, "field 'tvDepart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gv gets no click listener here; its item clicks are set up in the activity's onCreate.
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_table, "field 'tvTable' and method 'onClick'");
    target.tvTable = finder.castView(view, R.id.tv_table, "field 'tvTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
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
    target.tvTime = null;
    target.tvDepart = null;
    target.gv = null;
    target.tvTable = null;
    target.tvHead = null;
    target.lv = null;
  }
}
