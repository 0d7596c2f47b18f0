/*
 * Connects EditUserInfoActivity's annotated fields and its click handler to the views of the
 * inflated layout. bind looks up each view id in the source and stores the cast view in the
 * matching field of the target. It also attaches one shared click route for the five clickable
 * ids, and unbind clears the same fields afterwards. bind has to run after the layout is set and
 * before any field is read, which the activity does in onCreate.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class EditUserInfoActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails here with an
   * error naming the field or method given in the description string, instead of leaving a null
   * field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // Clickable views reuse the same local view reference: the field is assigned first, then the
    // listener is attached to that same view before the next lookup reassigns view.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // Every listener forwards to the single target.onClick, which tells the views apart by id; the
    // debouncing base class ignores clicks on any of these views until the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto' and method 'onClick'");
    target.mLlPhoto = finder.castView(view, R.id.ll_photo, "field 'mLlPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onClick'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv_recycler, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_IDNumber, "field 'mEtIDNumber'");
    target.mEtIDNumber = finder.castView(view, R.id.et_IDNumber, "field 'mEtIDNumber'");
    view = finder.findRequiredView(source, R.id.et_dname, "field 'mEtDname'");
    target.mEtDname = finder.castView(view, R.id.et_dname, "field 'mEtDname'");
    view = finder.findRequiredView(source, R.id.radiogroup_gender, "field 'mRadiogroupGender'");
    target.mRadiogroupGender = finder.castView(view, R.id.radiogroup_gender, "field 'mRadiogroupGender'");
    view = finder.findRequiredView(source, R.id.gender_man, "field 'mGenderMan'");
    target.mGenderMan = finder.castView(view, R.id.gender_man, "field 'mGenderMan'");
    view = finder.findRequiredView(source, R.id.gender_woman, "field 'mGenderWoman'");
    target.mGenderWoman = finder.castView(view, R.id.gender_woman, "field 'mGenderWoman'");
    // rl_right gets only a click route and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlBack = null;
    target.mLlPhoto = null;
    target.mTvComit = null;
    target.mTvCity = null;
    target.mLlCity = null;
    target.mRvRecycler = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtIDNumber = null;
    target.mEtDname = null;
    target.mRadiogroupGender = null;
    target.mGenderMan = null;
    target.mGenderWoman = null;
  }
}
