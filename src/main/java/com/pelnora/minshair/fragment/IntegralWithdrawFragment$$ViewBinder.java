/*
 * Binds the lv_withdraw field of an IntegralWithdrawFragment to the view with id lv_withdraw in
 * the given source. unbind sets that field back to null when the fragment releases its views.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class IntegralWithdrawFragment$$ViewBinder<T extends com.pelnora.minshair.fragment.IntegralWithdrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_withdraw, "field 'lv_withdraw'");
    target.lv_withdraw = finder.castView(view, R.id.lv_withdraw, "field 'lv_withdraw'");
  }

  @Override
  public void unbind(T target) {
    target.lv_withdraw = null;
  }
}
