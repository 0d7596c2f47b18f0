/*
 * Connects MeetingRoomActivity's view fields to the views in its layout and routes taps to the
 * activity's onClick. bind looks up each id in the source and casts the view into the matching
 * field. For the back button, the right-hand header label, the date, begin and end fields and the
 * book button, it also attaches a listener that forwards the tapped view to target.onClick. unbind
 * nulls the same twelve fields. Field names here must match the activity's fields, and every id
 * must exist in the layout.
 */
package com.pelnora.minshair.activity.work.office.meeting_room;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MeetingRoomActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.meeting_room.MeetingRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the id is absent from the layout, binding fails with this description
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so the activity's single onClick can switch on its id.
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
    // The room list and the following detail fields get no listener here; the activity attaches
    // its list and adapter listeners itself.
    view = finder.findRequiredView(source, R.id.lv_room, "field 'lvRoom'");
    target.lvRoom = finder.castView(view, R.id.lv_room, "field 'lvRoom'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_room_info, "field 'tvRoomInfo'");
    target.tvRoomInfo = finder.castView(view, R.id.tv_room_info, "field 'tvRoomInfo'");
    view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'");
    target.rvTime = finder.castView(view, R.id.rv_time, "field 'rvTime'");
    view = finder.findRequiredView(source, R.id.et_theme, "field 'etTheme'");
    target.etTheme = finder.castView(view, R.id.et_theme, "field 'etTheme'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onClick'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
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
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onClick'");
    target.tvBook = finder.castView(view, R.id.tv_book, "field 'tvBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.lvRoom = null;
    target.llDetail = null;
    target.tvRoomInfo = null;
    target.rvTime = null;
    target.etTheme = null;
    target.tvDate = null;
    target.tvBegin = null;
    target.tvEnd = null;
    target.tvBook = null;
  }
}
