/*
 * Attaches MyPersonalaActivity's fourteen annotated fields to views in its layout. Clicks on the
 * back and right-hand containers both go to the activity's single onClick(View). bind resolves
 * each id in source, casts the view to the field type and assigns it. Any missing id throws, so
 * the layout must contain all fourteen. unbind nulls the same fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MyPersonalaActivity$$ViewBinder<T extends MyPersonalaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvUserid = finder.castView(finder.findRequiredView(source, R.id.tv_userid, "field 'mTvUserid'"), R.id.tv_userid, "field 'mTvUserid'");
    // The view is kept in a local so it can be stored in the field and also given a listener. The
    // message names both uses for the error thrown when the id is absent.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so onClick can branch on its id. Both listeners in
        // bind call this same handler.
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onClick'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // castView casts to each field's declared type. The et_ ids other than et_phone are cast to
    // TextView, and et_phone to EditText. A layout view of an incompatible type fails here.
    target.mEtDname = finder.castView(finder.findRequiredView(source, R.id.et_dname, "field 'mEtDname'"), R.id.et_dname, "field 'mEtDname'");
    target.mTvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'");
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mEtIDNumber = finder.castView(finder.findRequiredView(source, R.id.et_IDNumber, "field 'mEtIDNumber'"), R.id.et_IDNumber, "field 'mEtIDNumber'");
    target.mTvDepart = finder.castView(finder.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart'"), R.id.tv_depart, "field 'mTvDepart'");
    target.mIvPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvEwm = finder.castView(finder.findRequiredView(source, R.id.iv_ewm, "field 'mIvEwm'"), R.id.iv_ewm, "field 'mIvEwm'");
    target.mLlEwm = finder.castView(finder.findRequiredView(source, R.id.ll_ewm, "field 'mLlEwm'"), R.id.ll_ewm, "field 'mLlEwm'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
  }

  @Override
  public void unbind(T target) {
    target.mTvUserid = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRlRight = null;
    target.mEtDname = null;
    target.mTvCity = null;
    target.mEtName = null;
    target.mEtIDNumber = null;
    target.mTvDepart = null;
    target.mIvPhoto = null;
    target.mIvEwm = null;
    target.mLlEwm = null;
    target.et_phone = null;
  }
}
