/*
 * Binds the pay page's views into BasePayActivity's fields by id and wires the back and submit
 * views to its onClick; unbind clears the fields again. It assigns the fields directly, which is
 * why they are protected or package-private and why the binder sits in the same package.
 */
package com.pelnora.minshair.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class BasePayActivity$$ViewBinder<T extends com.pelnora.minshair.base.BasePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout and names the field in its
    // message; castView then casts the view to the field's type.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'"), R.id.tv_order, "field 'mTvOrder'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mRgPay = finder.castView(finder.findRequiredView(source, R.id.rg_pay, "field 'mRgPay'"), R.id.rg_pay, "field 'mRgPay'");
    target.mRbBalance = finder.castView(finder.findRequiredView(source, R.id.rb_balance, "field 'mRbBalance'"), R.id.rb_balance, "field 'mRbBalance'");
    target.mRbIntegral = finder.castView(finder.findRequiredView(source, R.id.rb_integral, "field 'mRbIntegral'"), R.id.rb_integral, "field 'mRbIntegral'");
    target.mRbDaifu = finder.castView(finder.findRequiredView(source, R.id.rb_daifu, "field 'mRbDaifu'"), R.id.rb_daifu, "field 'mRbDaifu'");
    target.mRbScanDaifu = finder.castView(finder.findRequiredView(source, R.id.rb_scan_daifu, "field 'mRbScanDaifu'"), R.id.rb_scan_daifu, "field 'mRbScanDaifu'");
    target.mRbAlipay = finder.castView(finder.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay'"), R.id.rb_alipay, "field 'mRbAlipay'");
    target.mRbWxpay = finder.castView(finder.findRequiredView(source, R.id.rb_wxpay, "field 'mRbWxpay'"), R.id.rb_wxpay, "field 'mRbWxpay'");
    target.mRbUnionpay = finder.castView(finder.findRequiredView(source, R.id.rb_unionpay, "field 'mRbUnionpay'"), R.id.rb_unionpay, "field 'mRbUnionpay'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view shares onClick, and that method switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_comit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.mTvTitle = null;
    target.mTvOrder = null;
    target.mTvPrice = null;
    target.mRgPay = null;
    target.mRbBalance = null;
    target.mRbIntegral = null;
    target.mRbDaifu = null;
    target.mRbScanDaifu = null;
    target.mRbAlipay = null;
    target.mRbWxpay = null;
    target.mRbUnionpay = null;
  }
}
