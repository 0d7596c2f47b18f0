/*
 * Connects MyDistributionActivity's annotated fields to the views of its layout: the title bar,
 * three amount bars with their price labels, a list and a grid. Clicks on the back and right-image
 * containers both go to the activity's onClick, and unbind clears all twelve fields.
 */
package com.pelnora.minshair.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.pelnora.minshair.view.mListView;

public class MyDistributionActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.MyDistributionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once and used for both the field and the listener, because its
    // description covers the field and the method together.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup here is required: a missing id stops binding, with the quoted description in
    // the error, instead of leaving a null field.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_right_img, "field 'rlRightImg' and method 'onClick'");
    target.rlRightImg = finder.castView(view, R.id.rl_right_img, "field 'rlRightImg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLv1 = finder.castView((View) finder.findRequiredView(source, R.id.lv1, "field 'mLv1'"), R.id.lv1, "field 'mLv1'");
    target.mLlBg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'"), R.id.ll_bg, "field 'mLlBg'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mLlBgTd = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg_td, "field 'mLlBgTd'"), R.id.ll_bg_td, "field 'mLlBgTd'");
    target.mTvPriceTd = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_td, "field 'mTvPriceTd'"), R.id.tv_price_td, "field 'mTvPriceTd'");
    target.mLlBgGj = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg_gj, "field 'mLlBgGj'"), R.id.ll_bg_gj, "field 'mLlBgGj'");
    target.mTvPriceGj = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_gj, "field 'mTvPriceGj'"), R.id.tv_price_gj, "field 'mTvPriceGj'");
    // No layout manager is set on mRv here; the activity sets one after its data arrives.
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields means the target holds no views once it is unbound.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRightImg = null;
    target.mLv1 = null;
    target.mLlBg = null;
    target.mTvPrice = null;
    target.mLlBgTd = null;
    target.mTvPriceTd = null;
    target.mLlBgGj = null;
    target.mTvPriceGj = null;
    target.mRv = null;
  }
}
