/*
 * Connects the create-lesson screen's layout views to the activity's fields and sends clicks on
 * eight of them to the activity's single onClick(View). bind() runs once per binding and walks the
 * view ids in a fixed order. For each id it looks up the view, casts it into the matching field
 * and, for clickable containers, attaches a debounced listener. unbind() clears the fields again
 * so the activity no longer holds the view tree, and should run only after bind().
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CreateLessonActivity$$ViewBinder<T extends CreateLessonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is resolved from source through finder, so the same binder serves any root the
   * finder can search. The description strings only feed the error message when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming "field 'mRlBack'" if the layout lacks this id,
    // so every id bound here must exist in activity_create_lesson. The reused local view is what
    // the listener below is attached to.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    // castView converts the found View to the field's declared type, so a layout element of the
    // wrong class fails here rather than later.
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches target.onClick only once. The activity then tells sources apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'");
    target.mRlRightImg = finder.castView(view, R.id.rl_right_img, "field 'mRlRightImg'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The save button area gets the same listener and ends up in add() through the activity's
    // switch.
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText' and method 'onClick'");
    target.mRlRightText = finder.castView(view, R.id.rl_right_text, "field 'mRlRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName' and method 'onClick'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate' and method 'onClick'");
    target.mLlDate = finder.castView(view, R.id.ll_date, "field 'mLlDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.ll_school, "field 'mLlSchool' and method 'onClick'");
    target.mLlSchool = finder.castView(view, R.id.ll_school, "field 'mLlSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The teacher name field is bound through the same lookup as the others, and its click target
    // is the surrounding ll_teacher_name row bound just below.
    view = finder.findRequiredView(source, R.id.et_teacher_name, "field 'mEtTeacherName'");
    target.mEtTeacherName = finder.castView(view, R.id.et_teacher_name, "field 'mEtTeacherName'");
    view = finder.findRequiredView(source, R.id.ll_teacher_name, "field 'mLlTeacherName' and method 'onClick'");
    target.mLlTeacherName = finder.castView(view, R.id.ll_teacher_name, "field 'mLlTeacherName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // The price, member-count and service-price rows are bound without listeners. Only the eight
    // ids in the activity's @OnClick list receive a click handler here.
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    view = finder.findRequiredView(source, R.id.et_lesson_member, "field 'mEtLessonMember'");
    target.mEtLessonMember = finder.castView(view, R.id.et_lesson_member, "field 'mEtLessonMember'");
    view = finder.findRequiredView(source, R.id.ll_lesson_member, "field 'mLlLessonMember'");
    target.mLlLessonMember = finder.castView(view, R.id.ll_lesson_member, "field 'mLlLessonMember'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.ll_end_date, "field 'mLlEndDate' and method 'onClick'");
    target.mLlEndDate = finder.castView(view, R.id.ll_end_date, "field 'mLlEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_service_price, "field 'mEtServicePrice'");
    target.mEtServicePrice = finder.castView(view, R.id.et_service_price, "field 'mEtServicePrice'");
    view = finder.findRequiredView(source, R.id.ll_service_price, "field 'mLlServicePrice'");
    target.mLlServicePrice = finder.castView(view, R.id.ll_service_price, "field 'mLlServicePrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onClick'");
    target.mLlType = finder.castView(view, R.id.ll_type, "field 'mLlType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all 24 bound fields to null; listeners already attached to the views are left in place,
   * so the views keep a reference to target through them.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mTvName = null;
    target.mLlName = null;
    target.mTvDate = null;
    target.mLlDate = null;
    target.mTvSchool = null;
    target.mLlSchool = null;
    target.mEtTeacherName = null;
    target.mLlTeacherName = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mEtLessonMember = null;
    target.mLlLessonMember = null;
    target.mTvEndDate = null;
    target.mLlEndDate = null;
    target.mEtServicePrice = null;
    target.mLlServicePrice = null;
    target.mTvType = null;
    target.mLlType = null;
  }
}
