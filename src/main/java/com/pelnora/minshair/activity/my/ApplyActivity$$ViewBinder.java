/*
 * Connects ApplyActivity's view fields to the views of its inflated layout, and later clears them.
 * bind looks up each required view by resource id, casts it to the field's type and stores it on
 * the target. It also wires the back row's click to target.onClick(). unbind sets the same eleven
 * fields back to null, so the target stops referring to the views.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.pelnora.minshair.view.mGridView;

public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into ButterKnife's error when the id is absent from the layout,
    // so a missing rl_back fails here at bind time instead of as a null later.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener collapses rapid repeated clicks, so a quick double tap on the back
    // row calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    // castView reports the field description if the view found under the id is not of the cast
    // type, e.g. if tv_title became an ImageView in the layout.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mRlRightImg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
    target.mTvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlRightText = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'"), R.id.rl_right_text, "field 'mRlRightText'");
    target.gv1 = (mGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv1, "field 'gv1'"), R.id.gv1, "field 'gv1'");
    target.llXtbg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_xtbg, "field 'llXtbg'"), R.id.ll_xtbg, "field 'llXtbg'");
    target.gv2 = (mGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv2, "field 'gv2'"), R.id.gv2, "field 'gv2'");
    target.llXsgl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_xsgl, "field 'llXsgl'"), R.id.ll_xsgl, "field 'llXsgl'");
    target.sv = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
  }

  /**
   * Must mirror bind: any field added to bind needs a matching null assignment here, or the target
   * keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.gv1 = null;
    target.llXtbg = null;
    target.gv2 = null;
    target.llXsgl = null;
    target.sv = null;
  }
}
