/*
 * Connects WorkReportAdminActivity's view fields to its layout. bind finds each required view in
 * source by id, casts it to the field's type and stores it on target. Every view whose description
 * says "and method 'onClick'" also gets a listener that forwards clicks to target.onClick, so that
 * one method must tell all of them apart by id. Listed in bind order, the views are: header
 * controls, filter controls with reset and confirm, a report list, report-writing inputs, and
 * report detail with a comment list and input. bind must run before the activity uses any of these
 * fields, and unbind nulls them all.
 */
package com.pelnora.minshair.activity.work.office.work_report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class WorkReportAdminActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.work_report.WorkReportAdminActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent, so every id bound here
    // has to exist in the activity's layout, not just the ones currently in use.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one is
    // handled. Each listener in this method calls the same target.onClick.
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
    // Container and input views such as llList are stored without any click listener.
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onClick'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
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
    view = finder.findRequiredView(source, R.id.tv_all_read, "field 'tvAllRead' and method 'onClick'");
    target.tvAllRead = finder.castView(view, R.id.tv_all_read, "field 'tvAllRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llFilter is only stored. The clickable filter controls that follow each get their own
    // listener.
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reset and confirm controls forward to onClick like every other clickable view here; bind
    // attaches nothing specific to filtering.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset' and method 'onClick'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk' and method 'onClick'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvReport is cast to its field's declared type, so the layout element must be that type or a
    // subclass, or castView fails with the description.
    view = finder.findRequiredView(source, R.id.lv_report, "field 'lvReport'");
    target.lvReport = finder.castView(view, R.id.lv_report, "field 'lvReport'");
    view = finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'");
    target.llWrite = finder.castView(view, R.id.ll_write, "field 'llWrite'");
    // tvReportType is clickable, while etSummary and etPlan after it are only stored.
    view = finder.findRequiredView(source, R.id.tv_report_type, "field 'tvReportType' and method 'onClick'");
    target.tvReportType = finder.castView(view, R.id.tv_report_type, "field 'tvReportType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_summary, "field 'etSummary'");
    target.etSummary = finder.castView(view, R.id.et_summary, "field 'etSummary'");
    view = finder.findRequiredView(source, R.id.et_plan, "field 'etPlan'");
    target.etPlan = finder.castView(view, R.id.et_plan, "field 'etPlan'");
    view = finder.findRequiredView(source, R.id.tv_write_submit, "field 'tvWriteSubmit' and method 'onClick'");
    target.tvWriteSubmit = finder.castView(view, R.id.tv_write_submit, "field 'tvWriteSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_rep_title, "field 'tvRepTitle'");
    target.tvRepTitle = finder.castView(view, R.id.tv_rep_title, "field 'tvRepTitle'");
    view = finder.findRequiredView(source, R.id.tv_rep_content, "field 'tvRepContent'");
    target.tvRepContent = finder.castView(view, R.id.tv_rep_content, "field 'tvRepContent'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    // The same id name is also bound in TaskDetialActivity's binder. Each binder looks it up only
    // in its own source, so the two fields never share a view.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onClick'");
    target.tvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field bound above, in the same order, but leaves the click listeners on
    // the views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llList = null;
    target.tvReceive = null;
    target.tvSubmit = null;
    target.tvFilter = null;
    target.tvAllRead = null;
    target.llFilter = null;
    target.tvType = null;
    target.tvState = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.lvReport = null;
    target.llWrite = null;
    target.tvReportType = null;
    target.etSummary = null;
    target.etPlan = null;
    target.tvWriteSubmit = null;
    target.llDetail = null;
    target.tvRepTitle = null;
    target.tvRepContent = null;
    target.lvComment = null;
    target.etComment = null;
    target.tvCommentSend = null;
  }
}
