/*
 * Butter Knife binder for SerchActivity. bind looks up seven views in the given source by id,
 * casts each to the type of its field and stores it on the target activity. unbind sets the same
 * seven fields back to null. findRequiredView fails with the given description if the layout lacks
 * an id, so the layout and these ids must stay in step. Only the cancel view gets a click
 * listener.
 */
package com.pelnora.minshair.activity.lesson;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SerchActivity$$ViewBinder<T extends SerchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.query, "field 'query'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    // This view is looked up once and serves both the rlCancel field and the click binding.
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The RecyclerView with id rv is stored in the field named mLv, not in lv; lv is the ListView.
    view = finder.findRequiredView(source, R.id.rv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.rv, "field 'mLv'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.query = null;
    target.searchClear = null;
    target.rlCancel = null;
    target.llEmpty = null;
    target.lv = null;
    target.tvContent = null;
    target.mLv = null;
  }
}
