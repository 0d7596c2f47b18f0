/*
 * Connects the product-detail activity to its layout with ButterKnife. bind looks up each required
 * view by id in source, casts it and stores it in the matching activity field. Five clickable ids
 * also get a debouncing listener that forwards every tap to the activity's single onClick, where
 * the view id picks the action. unbind nulls the twelve view fields once the screen no longer
 * needs them.
 */
package com.pelnora.minshair.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.youth.banner.Banner;

public class ShoppingGoodsDetialsActivity$$ViewBinder<T extends ShoppingGoodsDetialsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for every lookup, so each cast and listener must use it before the
    // next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    // The description names both the field and the method because this one view is stored and also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    // A debounced pay tap cannot start the order screen twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onClick'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'mTvGoodPrice'");
    target.mTvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'mTvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_kc, "field 'mTvGoodKc'");
    target.mTvGoodKc = finder.castView(view, R.id.tv_good_kc, "field 'mTvGoodKc'");
    view = finder.findRequiredView(source, R.id.my_web, "field 'myWeb'");
    target.myWeb = finder.castView(view, R.id.my_web, "field 'myWeb'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onClick'");
    target.mTvCustomer = finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-to-cart view has no field, so it is looked up only to attach the listener and is not
    // touched in unbind.
    view = finder.findRequiredView(source, R.id.tv_add_shopcar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mBanner = null;
    target.mRlBack = null;
    target.mTvPay = null;
    target.mRlRight = null;
    target.mTvDesc = null;
    target.mLlEmpty = null;
    target.mTvGoodName = null;
    target.mTvGoodPrice = null;
    target.mTvGoodKc = null;
    target.myWeb = null;
    target.mTvCustomer = null;
  }
}
