/*
 * Connects the document screen's views to its fields: the back button, the title, the document
 * list, the detail panel with its title and info lines, and the web view for the body. Only the
 * back button gets a click listener, a debouncing one that calls the no-argument target.onClick,
 * which routes through the activity's back handling. unbind clears all seven fields.
 */
package com.pelnora.minshair.activity.work.office.document;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class DocumentActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.document.DocumentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The layout id rv is stored in the field mRv and web in mWeb; the description strings use the
    // field names, so a missing view is reported by field.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_doc_title, "field 'tvDocTitle'");
    target.tvDocTitle = finder.castView(view, R.id.tv_doc_title, "field 'tvDocTitle'");
    view = finder.findRequiredView(source, R.id.tv_doc_info, "field 'tvDocInfo'");
    target.tvDocInfo = finder.castView(view, R.id.tv_doc_info, "field 'tvDocInfo'");
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.mRv = null;
    target.llDetail = null;
    target.tvDocTitle = null;
    target.tvDocInfo = null;
    target.mWeb = null;
  }
}
