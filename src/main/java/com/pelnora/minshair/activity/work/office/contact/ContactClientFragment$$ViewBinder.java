/*
 * Binds ContactClientFragment's search field and clear button from the fragment's inflated view
 * into its query and searchClear fields, throwing if either id is missing; unbind nulls both
 * fields afterwards.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class ContactClientFragment$$ViewBinder<T extends ContactClientFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.query = finder.castView(finder.<View>findRequiredView(source, R.id.query, "field 'query'"), R.id.query, "field 'query'");
    target.searchClear = finder.castView(finder.<View>findRequiredView(source, R.id.search_clear, "field 'searchClear'"), R.id.search_clear, "field 'searchClear'");
  }

  @Override
  public void unbind(T target) {
    target.query = null;
    target.searchClear = null;
  }
}
