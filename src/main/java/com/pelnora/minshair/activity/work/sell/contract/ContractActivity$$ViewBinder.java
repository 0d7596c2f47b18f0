/*
 * Binds ContractActivity's two tab labels, search box and list to target.tvAll, tvMine, etSearch
 * and lv. It sends clicks from tv_all, tv_mine, rl_back and tv_right to target.onClick, which
 * tells them apart by view id. Each tab is both a field and a click target, so one lookup serves
 * both and its error text names both. unbind nulls the four fields and leaves the listeners in
 * place.
 */
package com.pelnora.minshair.activity.work.sell.contract;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ContractActivity$$ViewBinder<T extends ContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes bind fail with that text if tv_all is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClick'");
    target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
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

  @Override
  public void unbind(T target) {
    target.tvAll = null;
    target.tvMine = null;
    target.etSearch = null;
    target.lv = null;
  }
}
