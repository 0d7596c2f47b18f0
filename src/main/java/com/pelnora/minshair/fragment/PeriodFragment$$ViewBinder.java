/*
 * Binds PeriodFragment's annotated fields: the list lv, the message text tv_desc and the
 * empty-state container ll_empty, each looked up as a required view and cast to the field's type.
 * unbind resets all three to null when the fragment's view is destroyed.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class PeriodFragment$$ViewBinder<T extends PeriodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.mTvDesc = null;
    target.mLlEmpty = null;
  }
}
