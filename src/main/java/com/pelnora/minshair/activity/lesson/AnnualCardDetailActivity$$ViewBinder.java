/*
 * Connects AnnualCardDetailActivity's layout to its eleven view fields and to its click handler.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. The
 * back, share, buy and customer views also get a listener that forwards to the target's single
 * onClick, which then switches on the view id. unbind sets the same eleven fields back to null.
 * The description strings passed to findRequiredView name the field in the error raised when an id
 * is absent from the layout.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.youth.banner.Banner;

public class AnnualCardDetailActivity$$ViewBinder<T extends AnnualCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names and view ids differ in places, for example rl_share goes to mRlSerch, so a
    // renamed layout id has to be matched here and in the activity's @Bind and @OnClick
    // annotations.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ks, "field 'mTvKs'");
    target.mTvKs = finder.castView(view, R.id.tv_ks, "field 'mTvKs'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.my_web, "field 'myWeb'");
    target.myWeb = finder.castView(view, R.id.my_web, "field 'myWeb'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = finder.castView(view, R.id.tv_buy, "field 'mTvBuy'");
    // Each clickable view gets its own debouncing listener, and all four call the same onClick.
    // The view passed in is the only thing that tells the handler which button fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onClick'");
    target.mTvCustomer = finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "field 'mRlSerch' and method 'onClick'");
    target.mRlSerch = finder.castView(view, R.id.rl_share, "field 'mRlSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.mTvKs = null;
    target.banner = null;
    target.mTvPrice = null;
    target.myWeb = null;
    target.lv = null;
    target.mLlEmpty = null;
    target.mTvDesc = null;
    target.mTvBuy = null;
    target.mTvCustomer = null;
    target.mRlSerch = null;
  }
}
