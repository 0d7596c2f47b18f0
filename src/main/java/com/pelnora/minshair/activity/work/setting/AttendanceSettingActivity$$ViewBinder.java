/*
 * Connects AttendanceSettingActivity's layout to its fields. bind finds each view by id, casts it
 * into the matching field, and sends clicks on the back row, the save row, the weekday row and the
 * start and end time rows to the activity's onClick. unbind nulls all eleven fields afterwards.
 * Every lookup is required, so the layout must contain each id before bind runs.
 */
package com.pelnora.minshair.activity.work.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AttendanceSettingActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.setting.AttendanceSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is missing, naming both the field
    // and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Each debounced listener ignores repeat taps in quick succession and passes the clicked view
    // on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // tvRight only carries the label; taps are taken by rl_right.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onClick'");
    target.llWeek = finder.castView(view, R.id.ll_week, "field 'llWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    // The address field is bound with no listener; save reads its text directly.
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer references its views after unbinding.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.tvRight = null;
    target.llWeek = null;
    target.tvWeek = null;
    target.llStart = null;
    target.tvStart = null;
    target.llEnd = null;
    target.tvEnd = null;
    target.etAddress = null;
  }
}
