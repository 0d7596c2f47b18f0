/*
 * Binds the lv_gain field of an IntegralGainFragment to the view with id lv_gain found in the
 * given source when bind runs. unbind sets that field back to null, so the fragment no longer
 * holds the view.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class IntegralGainFragment$$ViewBinder<T extends com.pelnora.minshair.fragment.IntegralGainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, so the layout passed to bind
    // must contain lv_gain.
    view = finder.findRequiredView(source, R.id.lv_gain, "field 'lv_gain'");
    target.lv_gain = finder.castView(view, R.id.lv_gain, "field 'lv_gain'");
  }

  @Override
  public void unbind(T target) {
    target.lv_gain = null;
  }
}
