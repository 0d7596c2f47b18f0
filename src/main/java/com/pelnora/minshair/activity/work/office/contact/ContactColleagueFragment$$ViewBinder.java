/*
 * ButterKnife binder that copies four views (search box, clear button, list and count label) from
 * the source into the fragment's fields in bind, and nulls the same fields in unbind. ButterKnife
 * calls it through ContactColleagueFragment's bind and unbind calls.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class ContactColleagueFragment$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.contact.ContactColleagueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time when the id is absent, rather than leaving the field
    // null for later code to trip on.
    view = finder.findRequiredView(source, R.id.query, "field 'query'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views it no longer shows.
    target.query = null;
    target.searchClear = null;
    target.rv = null;
    target.tvNum = null;
  }
}
