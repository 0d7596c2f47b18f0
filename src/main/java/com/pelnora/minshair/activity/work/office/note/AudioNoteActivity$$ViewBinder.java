/*
 * Binds four views of an AudioNoteActivity into its fields by resource id, and sends clicks on the
 * back and create views to the activity's onClick. unbind clears the same four fields.
 */
package com.pelnora.minshair.activity.work.office.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AudioNoteActivity$$ViewBinder<T extends AudioNoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source. The description string names the field, and for the two
   * clickable views also the method, so a missing or wrongly typed view can be reported against
   * them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops a click that comes while another click is still being handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_creat, "field 'ivCreat' and method 'onClick'");
    target.ivCreat = finder.castView(view, R.id.iv_creat, "field 'ivCreat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.ivCreat = null;
    target.tvTitle = null;
    target.llEmpty = null;
  }
}
