/*
 * Attaches the about-us screen's views to the matching fields of an AboutUsActivity and routes
 * taps on five of them to its onClick method; unbind clears the same eight fields. bind must run
 * after the layout holding these ids is in place, and unbind releases the references when the
 * screen goes away.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AboutUsActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description if the id is absent from
    // the source, so each of the eight ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Debounced listener: a second tap arriving in the same burst is dropped, so onClick runs once
    // per burst; all five clickable views share the one onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_comp_introduction, "field 'llCompIntroduction' and method 'onClick'");
    target.llCompIntroduction = finder.castView(view, R.id.ll_comp_introduction, "field 'llCompIntroduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onClick'");
    target.llPrivacy = finder.castView(view, R.id.ll_privacy, "field 'llPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
    target.llCall = finder.castView(view, R.id.ll_call, "field 'llCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate' and method 'onClick'");
    target.mLlUpdate = finder.castView(view, R.id.ll_update, "field 'mLlUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'mTvVersionCode'");
    target.mTvVersionCode = finder.castView(view, R.id.tv_version_code, "field 'mTvVersionCode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be collected; any access to them after unbind sees
    // null.
    target.rlBack = null;
    target.tvTitle = null;
    target.llCompIntroduction = null;
    target.llPrivacy = null;
    target.llCall = null;
    target.mLlUpdate = null;
    target.mTvVersionCode = null;
    target.mTvCode = null;
  }
}
