/*
 * Connects the order-details layout to GoodsOrderDetailsActivity through ButterKnife. bind looks
 * up each required view by resource id in the source, casts it to the type of the target field and
 * stores it there. It also attaches debouncing click listeners that forward the back button, the
 * logistics link and the confirm-receipt link to target.onClick. unbind clears the same twenty-one
 * fields. bind must run before the activity reads any of these fields, because each lookup raises
 * an error on a missing id rather than leaving the field null.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class GoodsOrderDetailsActivity$$ViewBinder<T extends GoodsOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field and method that need each view, and ButterKnife puts
   * them in the exception it raises when a required id is absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already handled,
    // so a double tap on back calls onClick once. It passes the clicked view so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'");
    target.mRlRightImg = finder.castView(view, R.id.rl_right_img, "field 'mRlRightImg'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'");
    target.mRlRightText = finder.castView(view, R.id.rl_right_text, "field 'mRlRightText'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'");
    target.mTvPerson = finder.castView(view, R.id.tv_person, "field 'mTvPerson'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'mLlPerson'");
    target.mLlPerson = finder.castView(view, R.id.ll_person, "field 'mLlPerson'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    // The ListView with id lv_orde is stored in the field mRv, and the castView message uses the
    // field name rather than the id.
    view = finder.findRequiredView(source, R.id.lv_orde, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.lv_orde, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'mTvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // castView casts et_content to the type declared for mEtContent in the activity, so the layout
    // view must be that type or a subclass of it.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLbottom'");
    target.mLbottom = finder.castView(view, R.id.ll_bottom, "field 'mLbottom'");
    // tv_logistics and tv_goods each need both a field and a click listener, so the same view
    // variable is reused for setOnClickListener right after the cast.
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'mTvLogistics' and method 'onClick'");
    target.mTvLogistics = finder.castView(view, R.id.tv_logistics, "field 'mTvLogistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods' and method 'onClick'");
    target.mTvGoods = finder.castView(view, R.id.tv_goods, "field 'mTvGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order. Only the activity's references are cleared
   * here; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mTvPerson = null;
    target.mLlPerson = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mTvOrderNumber = null;
    target.mTvState = null;
    target.mRv = null;
    target.mTvAllPrice = null;
    target.mTvTime = null;
    target.mEtContent = null;
    target.mTvPhone = null;
    target.mLlPhone = null;
    target.mLbottom = null;
    target.mTvLogistics = null;
    target.mTvGoods = null;
  }
}
