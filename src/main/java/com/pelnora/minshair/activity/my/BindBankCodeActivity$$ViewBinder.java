/*
 * Wires the views of the bank-card code screen to BindBankCodeActivity's fields. Taps on the back,
 * confirm and code views all go to its single onViewClicked handler. unbind clears the same five
 * fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class BindBankCodeActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.BindBankCodeActivity> implements ButterKnife.ViewBinder<T> {
      @Override
      public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the layout has no rl_back; the one view
        // object is then reused both for the field cast and for attaching the listener.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // DebouncingOnClickListener drops a tap that comes too soon after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // The title is bound as a field only, so it gets no click listener.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // The code input also has no listener; the activity reads its text when the user confirms.
        target.mEtCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'"), R.id.et_code, "field 'mEtCode'");
      }

      @Override
      public void unbind(T target) {
        // Nulling every bound field means the activity keeps no reference to its views after
        // unbinding.
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvSure = null;
        target.mTvCode = null;
        target.mEtCode = null;
      }
    }
