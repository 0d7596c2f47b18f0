/*
 * Connects the order-confirmation screen's fields to the views in its inflated layout and clears
 * them again. bind looks up each id in the given source and casts the found view to the field's
 * type. Three of the views (back, commit and address row) also get a click listener that forwards
 * to the activity's onClick. unbind sets every field that bind filled back to null, so it is meant
 * to run once the views are no longer needed.
 */
package com.pelnora.minshair.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.pelnora.minshair.view.AddView;

/**
 * T is the confirmation activity or a subclass, so the binder can write its package-visible fields
 * directly.
 */
public class ShopOrderComfireActivity$$ViewBinder<T extends com.pelnora.minshair.activity.shop.ShopOrderComfireActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if rl_back is not in the
    // layout, so a layout change that drops an id breaks binding at startup rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // A debouncing listener collapses rapid repeat taps into one call, and each of the three
    // clickable views shares the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining lookups only fill fields; a view cast to the wrong widget type in the layout
    // fails here.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mRlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlRightText = finder.castView(finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'"), R.id.rl_right_text, "field 'mRlRightText'");
    target.mTvPerson = finder.castView(finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'"), R.id.tv_person, "field 'mTvPerson'");
    target.mLlPerson = finder.castView(finder.findRequiredView(source, R.id.ll_person, "field 'mLlPerson'"), R.id.ll_person, "field 'mLlPerson'");
    target.mTvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    target.mLlAddress = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'"), R.id.ll_address, "field 'mLlAddress'");
    target.mTvAllPrice = finder.castView(finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'"), R.id.tv_all_price, "field 'mTvAllPrice'");
    // Commit button: a single debounced tap leads to one order submission through onClick.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Tapping the address row opens the address picker through onClick.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onClick'");
    target.mRlAddress = finder.castView(view, R.id.rl_address, "field 'mRlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAddressNull = finder.castView(finder.findRequiredView(source, R.id.address_null, "field 'mAddressNull'"), R.id.address_null, "field 'mAddressNull'");
    // The remark text typed here is read when the order is submitted.
    target.mEditText = finder.castView(finder.findRequiredView(source, R.id.editText, "field 'mEditText'"), R.id.editText, "field 'mEditText'");
    target.mTvLesson = finder.castView(finder.findRequiredView(source, R.id.tv_lesson, "field 'mTvLesson'"), R.id.tv_lesson, "field 'mTvLesson'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    // mTopPanel is the custom quantity control whose plus and minus handlers the activity installs
    // after binding.
    target.mTopPanel = finder.castView(finder.findRequiredView(source, R.id.topPanel, "field 'mTopPanel'"), R.id.topPanel, "field 'mTopPanel'");
    target.iv_img = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
  }

  @Override
  public void unbind(T target) {
    // The same nineteen fields set in bind are cleared here; the activity must not touch them
    // after unbind.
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
    target.mTvAllPrice = null;
    target.mTvCommit = null;
    target.mRlAddress = null;
    target.mAddressNull = null;
    target.mEditText = null;
    target.mTvLesson = null;
    target.mTvPrice = null;
    target.mTopPanel = null;
    target.iv_img = null;
  }


}
