/*
 * Connects the settings screen's views to the activity's fields and routes their clicks to the
 * activity's onClick. bind looks up each view by resource id and casts it into the matching field.
 * For the back button and the four option rows it also attaches a DebouncingOnClickListener that
 * forwards the click to target.onClick. unbind clears every field that bind set, so fields are
 * only usable between the two calls.
 */
package com.pelnora.minshair.activity.work.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the inflated layout; the description strings
   * name the field and method for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable lookup, so the same view instance is cast into the
    // field and also receives the listener.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener drops rapid repeat taps before forwarding the click, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, right text and right layout get no listener, matching their absence from the
    // activity's @OnClick list.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlRight = finder.castView(finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'"), R.id.rl_right, "field 'mRlRight'");
    // Id ll_company_info fills the field mLlManger, so the id and field name differ here.
    view = finder.findRequiredView(source, R.id.ll_company_info, "field 'mLlManger' and method 'onClick'");
    target.mLlManger = finder.castView(view, R.id.ll_company_info, "field 'mLlManger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zzjg, "field 'mLlZzjg' and method 'onClick'");
    target.mLlZzjg = finder.castView(view, R.id.ll_zzjg, "field 'mLlZzjg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kqsz, "field 'mLlKqsz' and method 'onClick'");
    target.mLlKqsz = finder.castView(view, R.id.ll_kqsz, "field 'mLlKqsz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qxsz, "field 'mLlQxsz' and method 'onClick'");
    target.mLlQxsz = finder.castView(view, R.id.ll_qxsz, "field 'mLlQxsz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight field references are cleared; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRlRight = null;
    target.mLlManger = null;
    target.mLlZzjg = null;
    target.mLlKqsz = null;
    target.mLlQxsz = null;
  }
}
