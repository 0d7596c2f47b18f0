/*
 * Binds MyLessonDetailActivity's views for ButterKnife. bind finds each required view by id in
 * source, casts it into the target field, and sends back-row taps through a debouncing listener to
 * target.onClick(). unbind nulls every field that bind set.
 */
package com.pelnora.minshair.activity.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MyLessonDetailActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.MyLessonDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The rlBack view is looked up once and reused for both the field and its click listener. A
    // missing id throws, with this description in the message.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    target.mIvImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'"), R.id.iv_img, "field 'mIvImg'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.vp = null;
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvTime = null;
  }
}
