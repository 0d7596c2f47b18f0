/*
 * Connects BaseApplyActivity to its layout. bind() finds each required view by id, casts it into
 * the matching target field, and attaches click listeners that forward to target.onClick; unbind()
 * clears the fields again. findRequiredView throws when an id is absent from the inflated layout,
 * so the layout must contain every id used here. The string passed with each lookup names the
 * field or method, for that error message.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class BaseApplyActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.apply.BaseApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvUser = finder.castView(finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'"), R.id.tv_user, "field 'mTvUser'");
    target.mTvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'"), R.id.tv_tip, "field 'mTvTip'");
    target.mLlFields = finder.castView(finder.findRequiredView(source, R.id.ll_fields, "field 'mLlFields'"), R.id.ll_fields, "field 'mLlFields'");
    target.mTvPart = finder.castView(finder.findRequiredView(source, R.id.tv_part, "field 'mTvPart'"), R.id.tv_part, "field 'mTvPart'");
    target.mLvLines = finder.castView(finder.findRequiredView(source, R.id.lv_lines, "field 'mLvLines'"), R.id.lv_lines, "field 'mLvLines'");
    target.mLlLines = finder.castView(finder.findRequiredView(source, R.id.ll_lines, "field 'mLlLines'"), R.id.ll_lines, "field 'mLlLines'");
    target.mRvReason = finder.castView(finder.findRequiredView(source, R.id.rv_reason, "field 'mRvReason'"), R.id.rv_reason, "field 'mRvReason'");
    // tv_add and tv_process are both stored in a field and made clickable, so the same found view
    // is reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'"), R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_process, "field 'mTvProcess' and method 'onClick'");
    target.mTvProcess = finder.castView(view, R.id.tv_process, "field 'mTvProcess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvApprover = finder.castView(finder.findRequiredView(source, R.id.rv_approver, "field 'mRvApprover'"), R.id.rv_approver, "field 'mRvApprover'");
    // rl_back and tv_commit get only a click handler and no field, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the click listeners stay attached to the views.
    target.mTvTitle = null;
    target.mTvUser = null;
    target.mTvTip = null;
    target.mLlFields = null;
    target.mTvPart = null;
    target.mLvLines = null;
    target.mLlLines = null;
    target.mRvReason = null;
    target.mTvAdd = null;
    target.mTvTotal = null;
    target.mTvProcess = null;
    target.mRvApprover = null;
  }
}
