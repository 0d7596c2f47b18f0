/*
 * Connects AnotherFragment's three annotated view fields to the inflated layout. bind looks up
 * each id in source, casts the view to the field's type and assigns it; unbind sets the same three
 * fields back to null.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class AnotherFragment$$ViewBinder<T extends AnotherFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is absent from the layout, findRequiredView throws an exception naming the
    // quoted field rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.mLlEmpty = null;
    target.mTvDesc = null;
  }
}
