/*
 * Wires MyLessonActivity's views for ButterKnife. bind looks up each required view in source by
 * id, casts it into the matching target field, and routes taps on the back row to
 * target.onClick(). unbind nulls those same fields so the activity stops holding its views, so
 * every field set in bind must also be cleared there.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.pelnora.minshair.calendar.CalendarDateView;

public class MyLessonActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.MyLessonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the rlBack field and its click listener. The description string only
    // appears in the error thrown when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on the back row calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.mCalendarDateView = finder.castView(finder.findRequiredView(source, R.id.calendarDateView, "field 'mCalendarDateView'"), R.id.calendarDateView, "field 'mCalendarDateView'");
    target.imgFirstMonth = finder.castView(finder.findRequiredView(source, R.id.img_first_month, "field 'imgFirstMonth'"), R.id.img_first_month, "field 'imgFirstMonth'");
    target.textData = finder.castView(finder.findRequiredView(source, R.id.text_data, "field 'textData'"), R.id.text_data, "field 'textData'");
    target.imgNextMonth = finder.castView(finder.findRequiredView(source, R.id.img_next_month, "field 'imgNextMonth'"), R.id.img_next_month, "field 'imgNextMonth'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.mCalendarDateView = null;
    target.imgFirstMonth = null;
    target.textData = null;
    target.imgNextMonth = null;
  }
}
