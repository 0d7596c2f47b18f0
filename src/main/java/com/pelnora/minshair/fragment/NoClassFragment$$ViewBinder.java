/*
 * Binds NoClassFragment's three annotated fields: the list lv_class, the text tv_desc and the
 * empty-state container ll_empty, each found as a required view and cast to the field's type.
 * unbind resets them to null, which is why the fragment's empty branch checks each one for null.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class NoClassFragment$$ViewBinder<T extends NoClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_class, "field 'mLvClass'");
    target.mLvClass = finder.castView(view, R.id.lv_class, "field 'mLvClass'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'cTvDesc'");
    target.cTvDesc = finder.castView(view, R.id.tv_desc, "field 'cTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'cLlEmpty'");
    target.cLlEmpty = finder.castView(view, R.id.ll_empty, "field 'cLlEmpty'");
  }

  @Override public void unbind(T target) {
    target.mLvClass = null;
    target.cTvDesc = null;
    target.cLlEmpty = null;
  }
}
