/*
 * ButterKnife binder for the out-of-office punch screen. bind finds and casts nine required views
 * into the activity's fields. It attaches a debouncing listener to each of the back bar, address
 * text, customer text and commit button, and every listener forwards the tapped view to the one
 * onClick(View), which switches on its id. unbind nulls the same nine fields.
 */
package com.pelnora.minshair.activity.sign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SignOutActivity$$ViewBinder<T extends com.pelnora.minshair.activity.sign.SignOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity tell which of the four clickable views fired; the same
        // forwarding is repeated for each of them.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onClick'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onClick'");
    target.tvCustom = finder.castView(view, R.id.tv_custom, "field 'tvCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_custom, "field 'lvCustom'");
    target.lvCustom = finder.castView(view, R.id.lv_custom, "field 'lvCustom'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // Debouncing ignores a second tap on commit that arrives before the main thread has finished
    // the first, so the punch request is not started twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A view added to bind needs a matching null here so the activity stops holding it after unbind.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddr = null;
    target.tvCustom = null;
    target.lvCustom = null;
    target.etRemark = null;
    target.rvImg = null;
    target.tvCommit = null;
  }
}
