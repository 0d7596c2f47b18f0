/*
 * Attaches the seven view fields of a FeedbackActivity to the views with matching ids in the
 * source, and sends clicks on the back area, the type row and the commit button to the activity's
 * single onClick. bind must run before the activity reads any of these fields; unbind sets them
 * back to null.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class FeedbackActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed id shows up as a failure here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and cast in a single expression, with no shared view
    // variable.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    target.etDesc = finder.castView(finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only clears the fields; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvType = null;
    target.llType = null;
    target.etTitle = null;
    target.etDesc = null;
    target.tvCommit = null;
  }
}
