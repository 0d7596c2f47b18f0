/*
 * Wires RegisterActivity's view fields and click handling to its inflated layout. bind looks up
 * each view by id from the source, casts it to the field's type and stores it on the target. For
 * the six clickable views it also installs a listener that forwards to the target's single
 * onClick, which then branches on the view id. unbind clears the same sixteen fields so the
 * activity stops holding the views. bind has to run after the layout is set, because every lookup
 * here is required.
 */
package com.pelnora.minshair.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

/**
 * The type is generic over T so subclasses of RegisterActivity bind the same way. The fields it
 * writes are assigned directly, so they cannot be private in the activity.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the given description when the id is
    // absent. A layout without rl_back therefore stops bind here instead of leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores further clicks until a reset posted by the first click has
    // run. A rapid double tap therefore reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler is found and cast in a single expression. The shared view
    // variable is reused only for views that also get a listener.
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.img_cleanPhone, "field 'imgCleanPhone' and method 'onClick'");
    target.imgCleanPhone = finder.castView(view, R.id.img_cleanPhone, "field 'imgCleanPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underline views stay typed as plain View, so they are stored without a cast.
    target.viewPhoneLine = finder.findRequiredView(source, R.id.view_phone_line, "field 'viewPhoneLine'");
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.img_seePwd, "field 'imgSeePwd' and method 'onClick'");
    target.imgSeePwd = finder.castView(view, R.id.img_seePwd, "field 'imgSeePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPwdLine = finder.findRequiredView(source, R.id.view_pwd_line, "field 'viewPwdLine'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCodeLine = finder.findRequiredView(source, R.id.view_code_line, "field 'viewCodeLine'");
    target.etReferralCode = finder.castView(finder.findRequiredView(source, R.id.et_referral_code, "field 'etReferralCode'"), R.id.et_referral_code, "field 'etReferralCode'");
    target.viewReferralLine = finder.findRequiredView(source, R.id.view_referral_line, "field 'viewReferralLine'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.view_name_line = finder.findRequiredView(source, R.id.view_name_line, "field 'view_name_line'");
    view = finder.findRequiredView(source, R.id.img_cleanName, "field 'img_cleanName' and method 'onClick'");
    target.img_cleanName = finder.castView(view, R.id.img_cleanName, "field 'img_cleanName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling every field that bind wrote releases the view references. Any use of these fields
   * after unbind finds null.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.etPhone = null;
    target.imgCleanPhone = null;
    target.viewPhoneLine = null;
    target.etPwd = null;
    target.imgSeePwd = null;
    target.viewPwdLine = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.viewCodeLine = null;
    target.etReferralCode = null;
    target.viewReferralLine = null;
    target.et_name = null;
    target.view_name_line = null;
    target.img_cleanName = null;
    target.btnOk = null;
  }
}
