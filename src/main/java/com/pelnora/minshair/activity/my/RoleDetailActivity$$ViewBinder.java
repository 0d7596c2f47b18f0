/*
 * Connects RoleDetailActivity's views to its fields once the layout is set. bind looks up each
 * required view by id and casts it into the matching field. For the back row, the buy view and the
 * customer view it also adds a click listener that forwards to onViewClicked. unbind nulls the
 * same eight fields, so the activity stops holding references to the views.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.youth.banner.Banner;

/**
 * T is bounded by RoleDetailActivity so bind and unbind can write its package-private fields
 * directly.
 */
public class RoleDetailActivity$$ViewBinder<T extends RoleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // All three clickable views share one handler, and onViewClicked tells them apart by view id.
    // DebouncingOnClickListener ignores a tap that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single expression, since no listener
    // needs the View afterwards.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.tvKs = finder.castView(finder.findRequiredView(source, R.id.tv_ks, "field 'tvKs'"), R.id.tv_ks, "field 'tvKs'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.myWeb = finder.castView(finder.findRequiredView(source, R.id.my_web, "field 'myWeb'"), R.id.my_web, "field 'myWeb'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.banner = null;
    target.tvKs = null;
    target.tvPrice = null;
    target.myWeb = null;
    target.tvBuy = null;
    target.tvCustomer = null;
  }
}
