/*
 * Binds AllShopingGoodsFragment's list, empty-state text and empty-state container to views in the
 * fragment's inflated root view; unbind sets all three back to null. Each lookup is required, so a
 * layout missing any of these ids makes bind throw.
 */
package com.pelnora.minshair.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class AllShopingGoodsFragment$$ViewBinder<T extends AllShopingGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
    target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override public void unbind(T target) {
    target.mLv = null;
    target.mTvDesc = null;
    target.mLlEmpty = null;
  }
}
