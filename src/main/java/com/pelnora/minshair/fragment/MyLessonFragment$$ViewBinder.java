/*
 * Fills MyLessonFragment's annotated fields from its layout: the list lv, the empty-state
 * container ll_empty and its text tv_desc are each looked up as required views and cast to the
 * field's type. unbind sets all three to null, and the fragment's response handler checks for that
 * before it touches them.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class MyLessonFragment$$ViewBinder<T extends MyLessonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
