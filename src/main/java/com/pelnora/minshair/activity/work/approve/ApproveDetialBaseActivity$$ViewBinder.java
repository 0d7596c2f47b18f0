/*
 * Connects the views of an approval detail screen to the fields of ApproveDetialBaseActivity, or
 * of any subclass, since T only has to extend it. bind finds, casts and assigns twenty-four views
 * and attaches a click listener that forwards to target.onClick on six of them: back, error
 * details, delete, change, agree and disagree. unbind sets the same twenty-four fields back to
 * null.
 */
package com.pelnora.minshair.activity.work.approve;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ApproveDetialBaseActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.approve.ApproveDetialBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // Each debounced listener ignores further clicks on any debounced view until the main thread
    // has handled the first, so a double tap on agree, disagree, change or delete starts only one
    // screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvError = finder.castView(finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'"), R.id.tv_error, "field 'mTvError'");
    // The id tv_look_error_detial backs the field mTvLookDetial; the quoted strings use the field
    // name, because that is what an error would report.
    view = finder.findRequiredView(source, R.id.tv_look_error_detial, "field 'mTvLookDetial' and method 'onClick'");
    target.mTvLookDetial = finder.castView(view, R.id.tv_look_error_detial, "field 'mTvLookDetial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlError = finder.castView(finder.findRequiredView(source, R.id.rl_error, "field 'mRlError'"), R.id.rl_error, "field 'mRlError'");
    target.mIvIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvApplyName = finder.castView(finder.findRequiredView(source, R.id.tv_apply_name, "field 'mTvApplyName'"), R.id.tv_apply_name, "field 'mTvApplyName'");
    target.mTvPositionName = finder.castView(finder.findRequiredView(source, R.id.tv_position_name, "field 'mTvPositionName'"), R.id.tv_position_name, "field 'mTvPositionName'");
    target.mTvApplyTime = finder.castView(finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'"), R.id.tv_apply_time, "field 'mTvApplyTime'");
    target.mTvApprovalResult = finder.castView(finder.findRequiredView(source, R.id.tv_approval_result, "field 'mTvApprovalResult'"), R.id.tv_approval_result, "field 'mTvApprovalResult'");
    // The list views bound here, mRvApprove, mLvLines, mRvReason and mRvPhoto, only get their
    // adapters and layout managers later, from the activity or its subclasses.
    target.mRvApprove = finder.castView(finder.findRequiredView(source, R.id.rv_approve, "field 'mRvApprove'"), R.id.rv_approve, "field 'mRvApprove'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mView is declared as a plain View, so the found view is assigned without a cast.
    target.mView = finder.findRequiredView(source, R.id.view, "field 'mView'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onClick'");
    target.mTvChange = finder.castView(view, R.id.tv_change, "field 'mTvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlGoChange = finder.castView(finder.findRequiredView(source, R.id.ll_go_change, "field 'mLlGoChange'"), R.id.ll_go_change, "field 'mLlGoChange'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onClick'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disagree, "field 'mTvDisagree' and method 'onClick'");
    target.mTvDisagree = finder.castView(view, R.id.tv_disagree, "field 'mTvDisagree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlApproval = finder.castView(finder.findRequiredView(source, R.id.ll_approval, "field 'mLlApproval'"), R.id.ll_approval, "field 'mLlApproval'");
    target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mSc = finder.castView(finder.findRequiredView(source, R.id.sc, "field 'mSc'"), R.id.sc, "field 'mSc'");
    target.mLlContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
    target.mLvLines = finder.castView(finder.findRequiredView(source, R.id.lv_lines, "field 'mLvLines'"), R.id.lv_lines, "field 'mLvLines'");
    target.mRvReason = finder.castView(finder.findRequiredView(source, R.id.rv_reason, "field 'mRvReason'"), R.id.rv_reason, "field 'mRvReason'");
    target.mRvPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'"), R.id.rv_photo, "field 'mRvPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvError = null;
    target.mTvLookDetial = null;
    target.mRlError = null;
    target.mIvIcon = null;
    target.mTvApplyName = null;
    target.mTvPositionName = null;
    target.mTvApplyTime = null;
    target.mTvApprovalResult = null;
    target.mRvApprove = null;
    target.mTvDelete = null;
    target.mView = null;
    target.mTvChange = null;
    target.mLlGoChange = null;
    target.mTvAgree = null;
    target.mTvDisagree = null;
    target.mLlApproval = null;
    target.mLlEmpty = null;
    target.mSc = null;
    target.mLlContent = null;
    target.mLvLines = null;
    target.mRvReason = null;
    target.mRvPhoto = null;
  }
}
