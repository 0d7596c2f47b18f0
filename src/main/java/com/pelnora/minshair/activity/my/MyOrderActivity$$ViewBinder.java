/*
 * Connects MyOrderActivity's annotated fields to views in its inflated layout and wires the back
 * container to the activity's no-argument click handler. bind looks up each id in the source,
 * casts the view to the field's declared type and stores it on the target. unbind clears those
 * same eight fields, so the activity holds no view references afterwards. bind must run after the
 * layout is set, because every lookup is required.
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
import com.pelnora.minshair.view.TabPageIndicator;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with a message naming the field and method, if the layout lacks
    // this id. The same view is reused below for both the field and the listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mRlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlRightText = finder.castView(finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'"), R.id.rl_right_text, "field 'mRlRightText'");
    target.mIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
    target.mVp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mIndicator = null;
    target.mVp = null;
  }
}
