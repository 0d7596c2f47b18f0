/*
 * Connects the forgot-password screen's views to the activity's fields for ButterKnife. bind looks
 * up each required view by id, casts it to the field's type and stores it on the target. The five
 * clickable views (back, clear phone, get code, show password, OK) also get a
 * DebouncingOnClickListener, which collapses rapid repeat taps and forwards the click to
 * target.onClick. unbind clears every field that bind set.
 */
package com.pelnora.minshair.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that also gets a click listener, so the listener is attached to the same
    // view instance that was cast and stored.
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method and appears in that error message.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression and leave the shared view
    // variable alone.
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.img_cleanPhone, "field 'imgCleanPhone' and method 'onClick'");
    target.imgCleanPhone = (ImageView) finder.castView(view, R.id.img_cleanPhone, "field 'imgCleanPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are stored as plain View, so they need no cast.
    target.viewPhoneLine = (View) finder.findRequiredView(source, R.id.view_phone_line, "field 'viewPhoneLine'");
    target.etCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = (TextView) finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCodeLine = (View) finder.findRequiredView(source, R.id.view_code_line, "field 'viewCodeLine'");
    target.etPwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
    view = (View) finder.findRequiredView(source, R.id.img_seePwd, "field 'imgSeePwd' and method 'onClick'");
    target.imgSeePwd = (ImageView) finder.castView(view, R.id.img_seePwd, "field 'imgSeePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPwdLine = (View) finder.findRequiredView(source, R.id.view_pwd_line, "field 'viewPwdLine'");
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field assigned in bind so the activity stops referencing the views; the click
   * listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.etPhone = null;
    target.imgCleanPhone = null;
    target.viewPhoneLine = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.viewCodeLine = null;
    target.etPwd = null;
    target.imgSeePwd = null;
    target.viewPwdLine = null;
    target.btnOk = null;
  }
}
