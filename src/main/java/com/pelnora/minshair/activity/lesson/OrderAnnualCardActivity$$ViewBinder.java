/*
 * Links the annual card order screen's layout to its ten fields: bind finds each required view by
 * id, casts it to the field's type and stores it on the target. The back row and the submit view
 * each get a debounced listener forwarding to the target's single onClick. unbind nulls the same
 * ten fields so the activity holds no views after unbinding.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class OrderAnnualCardActivity$$ViewBinder<T extends OrderAnnualCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back row and the submit view share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id throws with the quoted field name in its message, so every id here must be
    // present in the inflated layout.
    view = finder.findRequiredView(source, R.id.price_yf, "field 'mPriceYf'");
    target.mPriceYf = finder.castView(view, R.id.price_yf, "field 'mPriceYf'");
    view = finder.findRequiredView(source, R.id.tv_lesson, "field 'tvLesson'");
    target.tvLesson = finder.castView(view, R.id.tv_lesson, "field 'tvLesson'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'tvComit' and method 'onClick'");
    target.tvComit = finder.castView(view, R.id.tv_comit, "field 'tvComit'");
    // Repeated taps on submit in quick succession are suppressed before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlBack = null;
    target.mPriceYf = null;
    target.tvLesson = null;
    target.ivImg = null;
    target.mTvBalance = null;
    target.tvComit = null;
    target.lv = null;
    target.mLlEmpty = null;
    target.mTvDesc = null;
  }
}
