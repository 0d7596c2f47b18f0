/*
 * Binds ProductActivity to its layout. It finds each required view by id, stores six of them in
 * the activity's fields, and routes taps on five views to the activity's single onClick. bind must
 * run before those fields are read. unbind clears the stored fields but leaves the click listeners
 * on the views. Each handler is wrapped in ButterKnife's DebouncingOnClickListener, so rapid
 * repeat taps are filtered.
 */
package com.pelnora.minshair.activity.work.sell.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ProductActivity$$ViewBinder<T extends ProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onClick'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_depot, "field 'tvDepot' and method 'onClick'");
    target.tvDepot = finder.castView(view, R.id.tv_depot, "field 'tvDepot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box and both lists are only stored and get no click handler here.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    // Back and right views are wired but not stored, so onClick can tell them apart only by the
    // view it receives.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the six stored fields; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvProduct = null;
    target.tvType = null;
    target.tvDepot = null;
    target.etSearch = null;
    target.lv = null;
    target.rv = null;
  }
}
