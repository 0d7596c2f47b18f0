/*
 * Binds CarDetialActivity's ten view fields by id and attaches debounced click listeners that
 * forward to target.onClick. For rl_back, tv_return, tv_edit and tv_delete, one lookup serves both
 * the field and the listener. The title, image list, three text views and llAdmin get no listener.
 * findRequiredView throws if any id is missing, naming the field in its message.
 */
package com.pelnora.minshair.activity.work.office.car_manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CarDetialActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.car_manager.CarDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference is cast into the field and then given the listener, so both refer to
    // one lookup.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_car_state, "field 'tvCarState'");
    target.tvCarState = finder.castView(view, R.id.tv_car_state, "field 'tvCarState'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    // DebouncingOnClickListener lets only the first of several clicks in one main-thread pass
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_admin, "field 'llAdmin'");
    target.llAdmin = finder.castView(view, R.id.ll_admin, "field 'llAdmin'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears all ten fields that bind set; the listeners stay on the views.
    target.rlBack = null;
    target.tvTitle = null;
    target.rvImg = null;
    target.tvCarName = null;
    target.tvCarNumber = null;
    target.tvCarState = null;
    target.tvReturn = null;
    target.llAdmin = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
