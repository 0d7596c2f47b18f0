/*
 * Binds the schedule screen's thirteen views to the activity's fields. It sends taps on back, add,
 * previous and next month, start date, end date and submit to the activity's single onClick
 * handler. unbind clears every field it set.
 */
package com.pelnora.minshair.activity.work.office.schedule;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

/**
 * Each field set in bind has a matching null assignment in unbind.
 */
public class ScheduleActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.schedule.ScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the inflated layout lacks the id, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores further taps until the current one is handled, so one burst
    // of taps triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = finder.castView(view, R.id.tv_last, "field 'tvLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textData gets no listener; the activity writes the shown date into it.
    view = finder.findRequiredView(source, R.id.text_data, "field 'textData'");
    target.textData = finder.castView(view, R.id.text_data, "field 'textData'");
    // Previous and next share onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar is bound as a field only; its day taps come through its own item listener, set
    // in the activity.
    view = finder.findRequiredView(source, R.id.calendarDateView, "field 'mCalendarDateView'");
    target.mCalendarDateView = finder.castView(view, R.id.calendarDateView, "field 'mCalendarDateView'");
    // llAdd holds the add form; the activity toggles its visibility, and it takes no click itself.
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    // etContent is the schedule text typed into the add form; it needs no listener.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // tvStart and tvEnd both route to onClick, which opens a date picker writing into whichever
    // one was tapped.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button's click also goes through onClick, which runs the add request.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is bound without a listener; the activity configures it and loads the day's
    // page.
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvLast = null;
    target.textData = null;
    target.tvNext = null;
    target.mCalendarDateView = null;
    target.llAdd = null;
    target.etContent = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvSubmit = null;
    target.mWeb = null;
  }
}
