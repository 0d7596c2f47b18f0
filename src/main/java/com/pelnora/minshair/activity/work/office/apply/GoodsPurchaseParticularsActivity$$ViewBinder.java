/*
 * Binds GoodsPurchaseParticularsActivity's @Bind fields and @OnClick handler to its views. The
 * title and goods list are looked up by id and cast. The back, add and commit views each forward
 * clicks to target.onClick through a DebouncingOnClickListener, which ignores further clicks until
 * the next main-thread pass.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class GoodsPurchaseParticularsActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.apply.GoodsPurchaseParticularsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLvGoods = finder.castView(finder.findRequiredView(source, R.id.lv_goods, "field 'mLvGoods'"), R.id.lv_goods, "field 'mLvGoods'");
    // findRequiredView throws when an id is missing from the layout, naming the description
    // string, so all five ids must exist.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the listeners set in bind stay on their views.
    target.mTvTitle = null;
    target.mLvGoods = null;
  }
}
