/*
 * Connects TaskDetialActivity's view fields to its layout. bind finds each required view in source
 * by id, casts it to the field's declared type and assigns it to target. The back, finish, modify,
 * add-sub, three tab-label and send views also get a click listener that forwards to
 * target.onClick; these are the same ids TaskDetialActivity lists in @OnClick. bind has to happen
 * before anything touches these fields, so the activity calls ButterKnife.bind straight after
 * setContentView, and unbind nulls each field again.
 */
package com.pelnora.minshair.activity.work.office.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class TaskDetialActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.task.TaskDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description, so the layout ids and these
    // fields must stay in step.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView casts to the field's type, so a view of the wrong class fails here with the
    // description rather than later at first use.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Repeat clicks that arrive before the previous one is handled are dropped. onClick then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tvTaskName'");
    target.tvTaskName = finder.castView(view, R.id.tv_task_name, "field 'tvTaskName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = finder.castView(view, R.id.tv_modify, "field 'tvModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_sub, "field 'tvAddSub' and method 'onClick'");
    target.tvAddSub = finder.castView(view, R.id.tv_add_sub, "field 'tvAddSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the three tab labels calls onClick, which moves vp to page 0, 1 or 2.
    view = finder.findRequiredView(source, R.id.tv_log, "field 'tvLog' and method 'onClick'");
    target.tvLog = finder.castView(view, R.id.tv_log, "field 'tvLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_uncomplete, "field 'tvUncomplete' and method 'onClick'");
    target.tvUncomplete = finder.castView(view, R.id.tv_uncomplete, "field 'tvUncomplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vp and lvTaskComment are cast to the field types ViewPager and mListView, so the layout
    // elements must be those types or their subclasses.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.lv_task_comment, "field 'lvTaskComment'");
    target.lvTaskComment = finder.castView(view, R.id.lv_task_comment, "field 'lvTaskComment'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // Send goes through onClick to sendComment, which posts a plain comment or, once a comment was
    // picked to answer, a reply.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners added in bind remain on their views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvTaskName = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvFinish = null;
    target.tvModify = null;
    target.tvAddSub = null;
    target.tvLog = null;
    target.tvSub = null;
    target.tvUncomplete = null;
    target.vp = null;
    target.lvTaskComment = null;
    target.etComment = null;
    target.tvSend = null;
  }
}
