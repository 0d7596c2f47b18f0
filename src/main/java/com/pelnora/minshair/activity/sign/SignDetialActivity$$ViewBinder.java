/*
 * ButterKnife binder for the sign detail screen. bind looks up each view by id with
 * findRequiredView, casts it and stores it in the activity's field, and wires the back bar to
 * onClick through a debouncing listener. unbind clears the same eight fields.
 */
package com.pelnora.minshair.activity.sign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SignDetialActivity$$ViewBinder<T extends com.pelnora.minshair.activity.sign.SignDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error raised for a missing view
    // lists everything that depended on it.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores a second tap that arrives before the main thread has
    // finished handling the first, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.llImg = finder.castView(view, R.id.ll_img, "field 'llImg'");
  }

  /**
   * Clears exactly the fields that bind set; a view added to bind needs a matching null here so
   * the activity stops referencing it after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAddr = null;
    target.tvCompany = null;
    target.tvRemark = null;
    target.llImg = null;
  }
}
