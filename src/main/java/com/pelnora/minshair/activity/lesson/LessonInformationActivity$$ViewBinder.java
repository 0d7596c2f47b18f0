/*
 * Binds the lesson information screen's thirteen views into the activity's fields and routes taps
 * on four of them to the activity's single click handler. The bind method looks up each view by id
 * in the source, casts it to the field's type and stores it. The back area, photo area, submit
 * text and city row also get a click listener that forwards to target.onClick. The unbind method
 * nulls the same thirteen fields. Bind has to run before the activity reads any of these fields.
 */
package com.pelnora.minshair.activity.lesson;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class LessonInformationActivity$$ViewBinder<T extends LessonInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails at bind time
   * with the quoted description rather than leaving a null field. The casts fail if a view's type
   * does not match its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both the field and the click method, so a missing view's error points
    // at both uses of this id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener suppresses repeated taps that arrive in quick succession, so one tap
    // triggers one onClick. This matters for the submit text, which starts a network post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto' and method 'onClick'");
    target.mLlPhoto = finder.castView(view, R.id.ll_photo, "field 'mLlPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onClick'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv_recycler, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.et_IDNumber, "field 'mEtIDNumber'");
    target.mEtIDNumber = finder.castView(view, R.id.et_IDNumber, "field 'mEtIDNumber'");
    view = finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'");
    target.mTvDepart = finder.castView(view, R.id.tv_depart, "field 'mTvDepart'");
    view = finder.findRequiredView(source, R.id.tv_dcode, "field 'mTvDcode'");
    target.mTvDcode = finder.castView(view, R.id.tv_dcode, "field 'mTvDcode'");
    view = finder.findRequiredView(source, R.id.et_dname, "field 'mEtDname'");
    target.mEtDname = finder.castView(view, R.id.et_dname, "field 'mEtDname'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind remain attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlBack = null;
    target.mLlPhoto = null;
    target.mTvComit = null;
    target.mTvCity = null;
    target.mLlCity = null;
    target.mRvRecycler = null;
    target.mEtName = null;
    target.mTvPhone = null;
    target.mEtIDNumber = null;
    target.mTvDepart = null;
    target.mTvDcode = null;
    target.mEtDname = null;
  }
}
