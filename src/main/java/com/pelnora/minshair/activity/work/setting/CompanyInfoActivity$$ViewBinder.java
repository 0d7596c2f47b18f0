/*
 * Wires CompanyInfoActivity's view fields and click handling to a layout, and releases them again.
 * bind runs the same step for each id. finder locates the view under source, and castView assigns
 * it to the matching field of target. For the five clickable ids, a DebouncingOnClickListener is
 * also attached that forwards the clicked view to target.onClick, which switches on its id. unbind
 * clears the same ten fields, so the fields only hold views between bind and unbind.
 */
package com.pelnora.minshair.activity.work.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CompanyInfoActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.setting.CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is set on it before it is
    // reassigned, so the listener lands on the view just found.
    View view;
    // The description string names the field, and the method when there is one, that this view
    // feeds; findRequiredView uses it in the error it raises when the id is absent under source.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the right-hand label get fields only, with no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.ll_scale, "field 'llScale' and method 'onClick'");
    target.llScale = finder.castView(view, R.id.ll_scale, "field 'llScale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'");
    target.tvScale = finder.castView(view, R.id.tv_scale, "field 'tvScale'");
    view = finder.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onClick'");
    target.llIndustry = finder.castView(view, R.id.ll_industry, "field 'llIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.tv_dissolve, "field 'tvDissolve' and method 'onClick'");
    target.tvDissolve = finder.castView(view, R.id.tv_dissolve, "field 'tvDissolve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.tvRight = null;
    target.etName = null;
    target.llScale = null;
    target.tvScale = null;
    target.llIndustry = null;
    target.tvIndustry = null;
    target.tvDissolve = null;
  }
}
