/*
 * Binds the cart screen's views to an activity's fields and routes clicks to its onClick. bind
 * looks up twelve views by id in source, casts each into the matching field of target, and gives
 * five of them (back, edit toggle, select-all, checkout, delete) a click listener that forwards
 * the clicked view to target.onClick; unbind sets the same twelve fields back to null.
 */
package com.pelnora.minshair.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MyShopCarActivity$$ViewBinder<T extends MyShopCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at bind time if the id is absent from source, and the description
   * string names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference is kept so it can be cast into the field and then given a click
    // listener; the description names both uses.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onClick only once. It passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up, cast and stored in one statement.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mRlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText' and method 'onClick'");
    target.mRlRightText = finder.castView(view, R.id.rl_right_text, "field 'mRlRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvShopCar = finder.castView(finder.findRequiredView(source, R.id.rv_shop_car, "field 'mRvShopCar'"), R.id.rv_shop_car, "field 'mRvShopCar'");
    // The select-all checkbox uses the click path, not a checked-change listener, so onClick runs
    // only on user taps and not on programmatic setChecked calls.
    view = finder.findRequiredView(source, R.id.ck_all, "field 'mCbCheck' and method 'onClick'");
    target.mCbCheck = finder.castView(view, R.id.ck_all, "field 'mCbCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAllPrice = finder.castView(finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'"), R.id.tv_all_price, "field 'mTvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'mTvDel' and method 'onClick'");
    target.mTvDel = finder.castView(view, R.id.tv_del, "field 'mTvDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLl = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'mLl'"), R.id.ll, "field 'mLl'");
  }

  /**
   * Clears every field that bind assigned, so the target keeps no references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mRvShopCar = null;
    target.mCbCheck = null;
    target.mTvAllPrice = null;
    target.mTvCommit = null;
    target.mTvDel = null;
    target.mLl = null;
  }
}
