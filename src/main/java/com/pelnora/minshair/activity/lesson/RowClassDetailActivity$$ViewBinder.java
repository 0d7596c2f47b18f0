/*
 * Connects each view field of RowClassDetailActivity to its view in the layout, sends taps on the
 * back area and the buy label to the activity's onClick, and clears the fields again on unbind.
 * bind looks up every id with findRequiredView, so a layout that lacks any of these ids fails
 * during bind instead of leaving a null field. castView turns the found view into the field's
 * declared type. unbind nulls the same fourteen fields that bind sets, so it is meant to follow a
 * bind on the same target.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.youth.banner.Banner;

public class RowClassDetailActivity$$ViewBinder<T extends RowClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back area needs both a field and a click listener, so the found view is kept in view and
    // reused for the cast and for setOnClickListener rather than looked up twice.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.tvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime'"), R.id.tv_starttime, "field 'tvStartTime'");
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_endtiem, "field 'tvEndTime'"), R.id.tv_endtiem, "field 'tvEndTime'");
    target.myWeb = finder.castView(finder.findRequiredView(source, R.id.my_web, "field 'myWeb'"), R.id.my_web, "field 'myWeb'");
    target.tvClassTime = finder.castView(finder.findRequiredView(source, R.id.tv_classtiem, "field 'tvClassTime'"), R.id.tv_classtiem, "field 'tvClassTime'");
    target.tvHostTeacher = finder.castView(finder.findRequiredView(source, R.id.tv_host_teacher, "field 'tvHostTeacher'"), R.id.tv_host_teacher, "field 'tvHostTeacher'");
    target.tvTeachingAssistant = finder.castView(finder.findRequiredView(source, R.id.tv_teaching_assistant, "field 'tvTeachingAssistant'"), R.id.tv_teaching_assistant, "field 'tvTeachingAssistant'");
    target.mTvKs = finder.castView(finder.findRequiredView(source, R.id.tv_ks, "field 'mTvKs'"), R.id.tv_ks, "field 'mTvKs'");
    // The buy label follows the same pattern. Both listeners forward to the same target.onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSchoolAddress = finder.castView(finder.findRequiredView(source, R.id.tv_school_address, "field 'tvSchoolAddress'"), R.id.tv_school_address, "field 'tvSchoolAddress'");
    target.tvClassify = finder.castView(finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'"), R.id.tv_classify, "field 'tvClassify'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.mRlBack = null;
    target.tv_title = null;
    target.banner = null;
    target.mTvPrice = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.myWeb = null;
    target.tvClassTime = null;
    target.tvHostTeacher = null;
    target.tvTeachingAssistant = null;
    target.mTvKs = null;
    target.tvBuy = null;
    target.tvSchoolAddress = null;
    target.tvClassify = null;
  }
}
