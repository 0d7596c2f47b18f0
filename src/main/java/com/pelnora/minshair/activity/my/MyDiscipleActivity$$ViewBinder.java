/*
 * Connects MyDiscipleActivity's annotated fields to views in its layout and sends clicks on the
 * back and search containers to its onClick; unbind later clears those same five fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MyDiscipleActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.MyDiscipleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // rl_back stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.mQuery = finder.castView((View) finder.findRequiredView(source, R.id.query, "field 'mQuery'"), R.id.query, "field 'mQuery'");
    target.mSearchClear = finder.castView((View) finder.findRequiredView(source, R.id.search_clear, "field 'mSearchClear'"), R.id.search_clear, "field 'mSearchClear'");
    view = finder.findRequiredView(source, R.id.rl_serch, "field 'mRlSerch' and method 'onClick'");
    target.mRlSerch = finder.castView(view, R.id.rl_serch, "field 'mRlSerch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the target let go of its views after unbind.
    target.rlBack = null;
    target.lv = null;
    target.mQuery = null;
    target.mSearchClear = null;
    target.mRlSerch = null;
  }
}
