/*
 * Connects the booking detail screen's layout views to the fields of a BookingDetailActivity and
 * routes two of its clicks to that activity. bind looks up each view by id in source, casts it to
 * the field's declared type and stores it on target; rl_back and tv_comit also get a click
 * listener that calls target.onClick. unbind clears the same fields. bind can only succeed once
 * the layout holding these ids has been inflated, which is why the activity binds right after
 * setContentView.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class BookingDetailActivity$$ViewBinder<T extends BookingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that ButterKnife puts into its exception message when
   * an id is missing from source or a view has another type, so a layout lacking one of these ids
   * fails here, at bind time, rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The rl_back view is kept in the local view variable so that the same instance is both stored
    // in mRlBack and given the click listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap runs onClick once; the clicked view is passed on so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click method are found and cast in one expression, each cast going to the
    // field's declared type, for example RecyclerView for mRvMember.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mRlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlRightText = finder.castView(finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'"), R.id.rl_right_text, "field 'mRlRightText'");
    target.mTvLessonTime = finder.castView(finder.findRequiredView(source, R.id.tv_lesson_time, "field 'mTvLessonTime'"), R.id.tv_lesson_time, "field 'mTvLessonTime'");
    target.mLlLessonTime = finder.castView(finder.findRequiredView(source, R.id.ll_lesson_time, "field 'mLlLessonTime'"), R.id.ll_lesson_time, "field 'mLlLessonTime'");
    target.mTvTeacher = finder.castView(finder.findRequiredView(source, R.id.tv_teacher, "field 'mTvTeacher'"), R.id.tv_teacher, "field 'mTvTeacher'");
    target.mLlTeacher = finder.castView(finder.findRequiredView(source, R.id.ll_teacher, "field 'mLlTeacher'"), R.id.ll_teacher, "field 'mLlTeacher'");
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mLlContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
    target.mTvMemberNum = finder.castView(finder.findRequiredView(source, R.id.tv_member_num, "field 'mTvMemberNum'"), R.id.tv_member_num, "field 'mTvMemberNum'");
    target.mLlMemberNum = finder.castView(finder.findRequiredView(source, R.id.ll_member_num, "field 'mLlMemberNum'"), R.id.ll_member_num, "field 'mLlMemberNum'");
    target.mRvMember = finder.castView(finder.findRequiredView(source, R.id.rv_member, "field 'mRvMember'"), R.id.rv_member, "field 'mRvMember'");
    target.mYynumber = finder.castView(finder.findRequiredView(source, R.id.yynumber, "field 'mYynumber'"), R.id.yynumber, "field 'mYynumber'");
    // tv_comit is handled the same way as rl_back: one lookup, stored in mTvComit, then the same
    // kind of forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Sets all seventeen fields filled by bind back to null; the click listeners attached in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mTvLessonTime = null;
    target.mLlLessonTime = null;
    target.mTvTeacher = null;
    target.mLlTeacher = null;
    target.mTvContent = null;
    target.mLlContent = null;
    target.mTvMemberNum = null;
    target.mLlMemberNum = null;
    target.mRvMember = null;
    target.mYynumber = null;
    target.mTvComit = null;
  }
}
