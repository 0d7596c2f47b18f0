/*
 * Wires the views of the edit-address screen into an EditAddressActivity. bind looks up each
 * required view by its resource id in the source, casts it to the field's type and stores it on
 * the target. For the four clickable ids (back, right text, zone and switch) it also installs a
 * listener that forwards to the target's single onClick. unbind clears every view field that bind
 * set, so the target holds no view references once the screen is torn down.
 */
package com.pelnora.minshair.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

/**
 * Generic over the activity type so subclasses of EditAddressActivity can reuse the same binding
 * of fields and click routing.
 */
public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id used here must exist in the inflated layout or binding stops at that view.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on back
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step; castView fails with the
    // description when the view is not of the field's declared type.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mRlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    // The right-hand text button carries the save action; its click also goes to onClick, which
    // tells it apart by view id.
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText' and method 'onClick'");
    target.mRlRightText = finder.castView(view, R.id.rl_right_text, "field 'mRlRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtReceivingPerson = finder.castView(finder.findRequiredView(source, R.id.et_receiving_person, "field 'mEtReceivingPerson'"), R.id.et_receiving_person, "field 'mEtReceivingPerson'");
    target.mLlReceivingPerson = finder.castView(finder.findRequiredView(source, R.id.ll_receiving_person, "field 'mLlReceivingPerson'"), R.id.ll_receiving_person, "field 'mLlReceivingPerson'");
    target.mEtTelephone = finder.castView(finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'"), R.id.et_telephone, "field 'mEtTelephone'");
    target.mLlTelephone = finder.castView(finder.findRequiredView(source, R.id.ll_telephone, "field 'mLlTelephone'"), R.id.ll_telephone, "field 'mLlTelephone'");
    // The region row is clickable as a whole, so a tap anywhere on it reaches onClick with the
    // ll_zone id.
    view = finder.findRequiredView(source, R.id.ll_zone, "field 'mLlZone' and method 'onClick'");
    target.mLlZone = finder.castView(view, R.id.ll_zone, "field 'mLlZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'");
    target.mEtAddressDetial = finder.castView(finder.findRequiredView(source, R.id.et_address_detial, "field 'mEtAddressDetial'"), R.id.et_address_detial, "field 'mEtAddressDetial'");
    target.mLlAddressDetial = finder.castView(finder.findRequiredView(source, R.id.ll_address_detial, "field 'mLlAddressDetial'"), R.id.ll_address_detial, "field 'mLlAddressDetial'");
    target.mRlSwitchBlockGroupmsg = finder.castView(finder.findRequiredView(source, R.id.rl_switch_block_groupmsg, "field 'mRlSwitchBlockGroupmsg'"), R.id.rl_switch_block_groupmsg, "field 'mRlSwitchBlockGroupmsg'");
    // The default-address switch is cast to a CheckBox; a CheckBox toggles its own state before
    // its click listener runs, so onClick reads the new state.
    view = finder.findRequiredView(source, R.id.iv_switch_groupmsg, "field 'mIvSwitchGroupmsg' and method 'onClick'");
    target.mIvSwitchGroupmsg = finder.castView(view, R.id.iv_switch_groupmsg, "field 'mIvSwitchGroupmsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mEtReceivingPerson = null;
    target.mLlReceivingPerson = null;
    target.mEtTelephone = null;
    target.mLlTelephone = null;
    target.mLlZone = null;
    target.mTvCity = null;
    target.mEtAddressDetial = null;
    target.mLlAddressDetial = null;
    target.mRlSwitchBlockGroupmsg = null;
    target.mIvSwitchGroupmsg = null;
  }
}
