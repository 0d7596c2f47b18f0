/*
 * Wires the views of the first bank-card form to BindBankNextActivity's fields. Only the next and
 * back views get click listeners, and both forward to the activity's onViewClicked. unbind nulls
 * all nine fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class BindBankNextActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.BindBankNextActivity> implements ButterKnife.ViewBinder<T> {
      @Override
      public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to the field's declared type, so a layout view whose type does not match
        // the field fails at bind time instead of later.
        target.tvKlx = finder.castView(finder.findRequiredView(source, R.id.tv_klx, "field 'tvKlx'"), R.id.tv_klx, "field 'tvKlx'");
        target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        // tvHm is bound with no listener.
        target.tvHm = finder.castView(finder.findRequiredView(source, R.id.tv_hm, "field 'tvHm'"), R.id.tv_hm, "field 'tvHm'");
        // tv_phone is bound into a field the activity declares as EditText, despite the tv prefix
        // in its ID.
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        // tv_next_two is looked up once and used both for the field and for the debounced click
        // listener, which ignores taps that follow too quickly.
        view = finder.findRequiredView(source, R.id.tv_next_two, "field 'tvNextTwo' and method 'onViewClicked'");
        target.tvNextTwo = finder.castView(view, R.id.tv_next_two, "field 'tvNextTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // tv_cardtype is also cast to the EditText declared on the activity; its text is read as
        // the bank name.
        target.mTvCardtype = finder.castView(finder.findRequiredView(source, R.id.tv_cardtype, "field 'mTvCardtype'"), R.id.tv_cardtype, "field 'mTvCardtype'");
      }

      @Override
      public void unbind(T target) {
        // Clearing every bound field drops the activity's references to its views once unbinding
        // happens.
        target.tvKlx = null;
        target.et_name = null;
        target.tvType = null;
        target.tvHm = null;
        target.tvPhone = null;
        target.tvNextTwo = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvCardtype = null;
      }
    }
