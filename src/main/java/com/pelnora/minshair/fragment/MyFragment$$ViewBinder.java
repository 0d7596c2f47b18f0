/*
 * Wires the fragment's layout views to its fields and routes their clicks to one handler, then
 * clears those fields on teardown. bind looks up every required view by resource id, casts it to
 * its field's type and stores it on the target fragment. For clickable rows it attaches a listener
 * that forwards to the fragment's single onClick method. unbind sets every field that bind
 * assigned back to null. bind must run against an inflated layout that holds all of these ids, and
 * unbind comes after it.
 */
package com.pelnora.minshair.fragment;

import android.view.View;

import com.pelnora.minshair.R;

/**
 * Generic over the fragment type, so the same binder also serves subclasses of MyFragment. It
 * needs direct access to the package-private fields declared there.
 */
public class MyFragment$$ViewBinder<T extends com.pelnora.minshair.fragment.MyFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs through the layout one id at a time: find, cast, assign, and for clickable ids attach a
   * listener. The Finder abstracts how views are located in source, which here is the fragment's
   * inflated root view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails at bind time rather than later with a null field. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.iv_via, "field 'ivVia'");
    // castView converts the found View to the field's declared type, here ImageView, and reports
    // the same field name if the cast fails.
    target.ivVia = finder.castView(view, R.id.iv_via, "field 'ivVia'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and the onClick method because this view feeds both;
    // the listener is attached before view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo' and method 'onClick'");
    target.llPersonInfo = finder.castView(view, R.id.ll_person_info, "field 'llPersonInfo'");
    // The same local view variable is reused for every lookup, so the listener must be set here,
    // before the next findRequiredView overwrites it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick in place of onClick and drops a repeat click
        // that lands before the previous one has been released, so a fast double tap opens one
        // screen, not two.
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every clickable row forwards to the same target.onClick, which tells them apart with a
          // switch on the view's id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hx, "field 'llHx' and method 'onClick'");
    target.llHx = finder.castView(view, R.id.ll_hx, "field 'llHx'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shop_cart, "field 'llShopCart' and method 'onClick'");
    target.llShopCart = finder.castView(view, R.id.ll_shop_cart, "field 'llShopCart'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    target.llMyOrder = finder.castView(view, R.id.ll_my_order, "field 'llMyOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_lesson, "field 'llMyLesson' and method 'onClick'");
    target.llMyLesson = finder.castView(view, R.id.ll_my_lesson, "field 'llMyLesson'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_pupil, "field 'llMyPupil' and method 'onClick'");
    target.llMyPupil = finder.castView(view, R.id.ll_my_pupil, "field 'llMyPupil'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_distribution, "field 'llMyDistribution' and method 'onClick'");
    target.llMyDistribution = finder.castView(view, R.id.ll_my_distribution, "field 'llMyDistribution'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_airlines, "field 'llMyAirlines' and method 'onClick'");
    target.llMyAirlines = finder.castView(view, R.id.ll_my_airlines, "field 'llMyAirlines'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_recruit, "field 'llRecruit' and method 'onClick'");
    target.llRecruit = finder.castView(view, R.id.ll_recruit, "field 'llRecruit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_class, "field 'll_my_class' and method 'onClick'");
    target.ll_my_class = finder.castView(view, R.id.ll_my_class, "field 'll_my_class'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onClick'");
    target.llOffice = finder.castView(view, R.id.ll_office, "field 'llOffice'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = finder.castView(view, R.id.ll_about_us, "field 'llAboutUs'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = finder.castView(view, R.id.tv_login_out, "field 'tvLoginOut'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field name need not match the id: the lookup is by R.id.ll_course, and the result goes
    // into mLlCourse.
    view = finder.findRequiredView(source, R.id.ll_course, "field 'mLlCourse' and method 'onClick'");
    target.mLlCourse = finder.castView(view, R.id.ll_course, "field 'mLlCourse'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // R.id.ll_my_another is stored in mLlAnother; the fragment's click switch matches on the id,
    // not on the field.
    view = finder.findRequiredView(source, R.id.ll_my_another, "field 'mLlAnother' and method 'onClick'");
    target.mLlAnother = finder.castView(view, R.id.ll_my_another, "field 'mLlAnother'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mTvClass, mTvOrder and mTvCar get no listener; they only show the counts the fragment fills
    // in after its network call.
    view = finder.findRequiredView(source, R.id.tv_class, "field 'mTvClass'");
    target.mTvClass = finder.castView(view, R.id.tv_class, "field 'mTvClass'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
    target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
    view = finder.findRequiredView(source, R.id.ll_student_order, "field 'mLlStudentOrder' and method 'onClick'");
    target.mLlStudentOrder = finder.castView(view, R.id.ll_student_order, "field 'mLlStudentOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Display-only views, bound so the fragment can set their text and visibility.
    view = finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'");
    target.mTextView4 = finder.castView(view, R.id.textView4, "field 'mTextView4'");
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'");
    target.tv_remind = finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    view = finder.findRequiredView(source, R.id.ll_person_share, "field 'mLlPersonShare' and method 'onClick'");
    target.mLlPersonShare = finder.castView(view, R.id.ll_person_share, "field 'mLlPersonShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_lesson_over, "field 'll_my_lesson_over' and method 'onClick'");
    target.ll_my_lesson_over = finder.castView(view, R.id.ll_my_lesson_over, "field 'll_my_lesson_over'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field bind assigned, so the fragment holds no views after its view is destroyed.
   * The listeners set in bind are not removed here; they go away with the views themselves.
   */
  @Override public void unbind(T target) {
    // A null tv_remind is what the fragment's network callback checks to tell that the views are
    // gone.
    target.ivVia = null;
    target.tvName = null;
    target.llPersonInfo = null;
    target.llHx = null;
    target.llShopCart = null;
    target.llMyOrder = null;
    target.llMyLesson = null;
    target.llMyPupil = null;
    target.llMyDistribution = null;
    target.llMyAirlines = null;
    target.llRecruit = null;
    target.ll_my_class = null;
    target.llFeedback = null;
    target.llOffice = null;
    target.llAboutUs = null;
    target.tvLoginOut = null;
    target.mLlCourse = null;
    target.mLlAnother = null;
    target.mTvClass = null;
    target.mTvOrder = null;
    target.mTvCar = null;
    target.mLlStudentOrder = null;
    target.mTextView4 = null;
    target.tv_remind = null;
    target.mLlPersonShare = null;
    target.ll_my_lesson_over = null;
  }
}
