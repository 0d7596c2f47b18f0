/*
 * Binds the two header buttons of MinsShopFragment to their fields and routes both clicks through
 * debounced listeners to the fragment's onClick, which tells them apart by id; unbind clears both
 * fields.
 */
package com.pelnora.minshair.activity.shop;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MinsShopFragment$$ViewBinder<T extends MinsShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description when the id is missing from the fragment's view.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onClick'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'mRlShop' and method 'onClick'");
    target.mRlShop = finder.castView(view, R.id.rl_shop, "field 'mRlShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRlRight = null;
    target.mRlShop = null;
  }
}
