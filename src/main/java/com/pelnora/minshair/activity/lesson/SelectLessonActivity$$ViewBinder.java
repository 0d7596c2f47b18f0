/*
 * Attaches SelectLessonActivity's fields to the layout's views by id and sends taps on rl_right,
 * rl_back and rl_xl to one shared onClick(View). Each listener passes the tapped view along, so
 * the target can switch on its id. unbind sets all eight bound fields back to null.
 */
package com.pelnora.minshair.activity.lesson;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SelectLessonActivity$$ViewBinder<T extends SelectLessonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the field, if its id is absent from the layout.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onClick'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through so that onClick can tell the three sources apart by
        // getId.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    // castView casts to the field's declared type, and mRv is a ListView despite its id, so the
    // layout's rv view has to be a ListView.
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.rv_select, "field 'mRvSelect'");
    target.mRvSelect = finder.castView(view, R.id.rv_select, "field 'mRvSelect'");
    view = finder.findRequiredView(source, R.id.rl_xl, "field 'mRlXl' and method 'onClick'");
    target.mRlXl = finder.castView(view, R.id.rl_xl, "field 'mRlXl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The c-prefixed fields hold the empty-state text and panel that are shown when a month has no
    // lessons.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'cTvDesc'");
    target.cTvDesc = finder.castView(view, R.id.tv_desc, "field 'cTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'cLlEmpty'");
    target.cLlEmpty = finder.castView(view, R.id.ll_empty, "field 'cLlEmpty'");
  }

  /**
   * Clears the same eight fields bind set; tv_right is not among them.
   */
  @Override public void unbind(T target) {
    target.mRlRight = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mRvSelect = null;
    target.mRlXl = null;
    target.cTvDesc = null;
    target.cLlEmpty = null;
  }
}
