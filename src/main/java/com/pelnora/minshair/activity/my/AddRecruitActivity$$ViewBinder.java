/*
 * Attaches the add-recruitment form's views to the fields of an AddRecruitActivity and sends taps
 * on the back and submit views to its onClick; unbind clears all seven fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AddRecruitActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.AddRecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated layout, or findRequiredView throws with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    // The field names etTzw and etTprice are what this binding writes; renaming them in the
    // activity requires renaming them here.
    view = finder.findRequiredView(source, R.id.et_zw, "field 'etTzw'");
    target.etTzw = finder.castView(view, R.id.et_zw, "field 'etTzw'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etTprice'");
    target.etTprice = finder.castView(view, R.id.et_price, "field 'etTprice'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // Debouncing drops repeat taps in the same burst, which keeps a quick double tap on submit
    // from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not touch these fields; each is null.
    target.rlBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etTzw = null;
    target.etTprice = null;
    target.tvCommit = null;
    target.mEtContent = null;
  }
}
