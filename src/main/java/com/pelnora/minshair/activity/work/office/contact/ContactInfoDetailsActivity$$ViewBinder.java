/*
 * Connects the contact details screen's views to its fields and routes their clicks to one click
 * handler. bind looks up each view in the source by id, casts it to the field's type and stores it
 * in the target. The back button and the call, message and set-position views also get a
 * debouncing listener that passes the clicked view to target.onClick, which tells them apart by
 * id. unbind clears every stored view field so the activity stops holding the views, but the click
 * listeners stay attached to them.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ContactInfoDetailsActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.contact.ContactInfoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener calls target, not this variable, so
    // reassigning it does not change what an earlier listener calls.
    View view;
    // findRequiredView fails when no view with this id exists, and the description string names
    // the field and method in that error, so an id dropped from the layout shows up at bind time
    // instead of as a null field later.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // does not open the dialer or a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept'");
    target.tvDept = finder.castView(view, R.id.tv_dept, "field 'tvDept'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    // Call, message and set-position share the back button's click method; the activity's switch
    // on the view id decides what each one does.
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onClick'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_position, "field 'tvSetPosition' and method 'onClick'");
    target.tvSetPosition = finder.castView(view, R.id.tv_set_position, "field 'tvSetPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDept = null;
    target.tvPhone = null;
    target.tvQq = null;
    target.tvWechat = null;
    target.tvEmail = null;
    target.tvCall = null;
    target.tvSms = null;
    target.tvSetPosition = null;
  }
}
