/*
 * Connects TaskActivity's view fields to its layout and routes their clicks. bind looks up each
 * required view in source by id, casts it to the field's type and stores it on target. The back,
 * new, filter, end-date, participants and create views also get a click listener that calls
 * target.onClick, which matches the ids TaskActivity lists in @OnClick. bind must run after the
 * content view is set, so TaskActivity.onCreate calls ButterKnife.bind right after setContentView,
 * and unbind later clears the same fields.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class TaskActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.task.TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, if the layout has no view
    // with this id. A renamed or removed id therefore fails at bind time rather than showing up
    // later as a null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then passes the view to doClick. TaskActivity.onClick tells the sources apart with
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click listener are only stored here; the filter list and task list get their
    // item listeners in TaskActivity.onCreate.
    view = finder.findRequiredView(source, R.id.lv_filter, "field 'lvFilter'");
    target.lvFilter = finder.castView(view, R.id.lv_filter, "field 'lvFilter'");
    view = finder.findRequiredView(source, R.id.ll_create, "field 'llCreate'");
    target.llCreate = finder.castView(view, R.id.ll_create, "field 'llCreate'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_users, "field 'tvUsers' and method 'onClick'");
    target.tvUsers = finder.castView(view, R.id.tv_users, "field 'tvUsers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = finder.castView(view, R.id.tv_create, "field 'tvCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_task, "field 'lvTask'");
    target.lvTask = finder.castView(view, R.id.lv_task, "field 'lvTask'");
  }

  @Override
  public void unbind(T target) {
    // Fields are set back to null, but the click listeners installed in bind stay on their views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvFilter = null;
    target.lvFilter = null;
    target.llCreate = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvEndTime = null;
    target.tvUsers = null;
    target.tvCreate = null;
    target.lvTask = null;
  }
}
