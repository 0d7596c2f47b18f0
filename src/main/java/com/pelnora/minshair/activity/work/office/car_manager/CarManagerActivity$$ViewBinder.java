/*
 * Looks up each view the car management screen uses in the given source and casts it into the
 * matching field of the target activity. Clicks on the back, add-car, models-toggle and add-model
 * views are sent to the activity's single onClick, which switches on the view id. unbind clears
 * the same ten fields, so the activity keeps no view references once it is released. bind must run
 * before any of those fields is read.
 */
package com.pelnora.minshair.activity.work.office.car_manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CarManagerActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.car_manager.CarManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick hands
    // the clicked view to onClick so that it can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned to their fields.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_admin, "field 'llAdmin'");
    target.llAdmin = finder.castView(view, R.id.ll_admin, "field 'llAdmin'");
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = finder.castView(view, R.id.tv_add_car, "field 'tvAddCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_models, "field 'tvModels' and method 'onClick'");
    target.tvModels = finder.castView(view, R.id.tv_models, "field 'tvModels'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.ll_models, "field 'llModels'");
    target.llModels = finder.castView(view, R.id.ll_models, "field 'llModels'");
    view = finder.findRequiredView(source, R.id.rv_models, "field 'rvModels'");
    target.rvModels = finder.castView(view, R.id.rv_models, "field 'rvModels'");
    view = finder.findRequiredView(source, R.id.tv_add_model, "field 'tvAddModel' and method 'onClick'");
    target.tvAddModel = finder.castView(view, R.id.tv_add_model, "field 'tvAddModel'");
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
    target.llAdmin = null;
    target.tvAddCar = null;
    target.tvModels = null;
    target.indicator = null;
    target.vp = null;
    target.llModels = null;
    target.rvModels = null;
    target.tvAddModel = null;
  }
}
