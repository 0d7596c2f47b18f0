/*
 * Binds the note-editing screen's views to the activity's fields and sends taps on three of them
 * to its single onClick handler. unbind clears the same eight fields.
 */
package com.pelnora.minshair.activity.work.office.note;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

/**
 * bind and unbind work as a pair: every field assigned in bind is set back to null in unbind.
 */
public class EditAudioNoteActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.note.EditAudioNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a layout missing
    // one of these views stops binding.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops repeated taps that arrive before the first is handled, so
    // onClick is not run twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle gets no listener; it is only written by the activity.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The tag row is clickable and opens the tag chooser; tvTag inside it only shows the chosen
    // label.
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag' and method 'onClick'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbinding.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tvTime = null;
    target.llTag = null;
    target.tvTag = null;
    target.etContent = null;
  }
}
