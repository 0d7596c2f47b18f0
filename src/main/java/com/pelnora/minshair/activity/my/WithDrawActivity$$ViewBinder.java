/*
 * Wires the withdrawal screen's views into the fields of a WithDrawActivity. bind looks up each
 * view by resource id in the given source, casts it to the field's declared type and stores it.
 * For the back bar, the no-bank row, the confirm button and the add-card row, it also installs a
 * click listener that forwards to the activity's single onClick. unbind clears the same fourteen
 * fields. bind must run before any field is read, and after unbind every field is null again.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class WithDrawActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.WithDrawActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is absent, so every one of
   * these ids must exist in the layout held by source. The description strings only feed that
   * error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'tvAward'");
    target.tvAward = finder.castView(view, R.id.tv_award, "field 'tvAward'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_bank, "field 'llNoBank' and method 'onClick'");
    target.llNoBank = finder.castView(view, R.id.ll_no_bank, "field 'llNoBank'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.et_je, "field 'etJe'");
    target.etJe = finder.castView(view, R.id.et_je, "field 'etJe'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    // Same forwarding as the other listeners; onClick tells the four clickable views apart only by
    // p0's id, so each listener passes the view through unchanged.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_card, "field 'mTvCard'");
    target.mTvCard = finder.castView(view, R.id.tv_card, "field 'mTvCard'");
    view = finder.findRequiredView(source, R.id.et_dzje, "field 'mEtDzje'");
    target.mEtDzje = finder.castView(view, R.id.et_dzje, "field 'mEtDzje'");
    view = finder.findRequiredView(source, R.id.add_card, "field 'mAddCard' and method 'onClick'");
    target.mAddCard = finder.castView(view, R.id.add_card, "field 'mAddCard'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The last three views get no listener; et_sd, ll_one and ll_award are only written by the
    // activity's fee and points response.
    view = finder.findRequiredView(source, R.id.et_sd, "field 'et_sd'");
    target.et_sd = finder.castView(view, R.id.et_sd, "field 'et_sd'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
    target.ll_one = finder.castView(view, R.id.ll_one, "field 'll_one'");
    view = finder.findRequiredView(source, R.id.ll_award, "field 'll_award'");
    target.ll_award = finder.castView(view, R.id.ll_award, "field 'll_award'");
  }

  /**
   * Sets every field bind filled back to null, so the activity keeps no view references after
   * unbinding. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvIntegral = null;
    target.tvAward = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.llNoBank = null;
    target.etJe = null;
    target.etPwd = null;
    target.tvSure = null;
    target.mTvCard = null;
    target.mEtDzje = null;
    target.mAddCard = null;
    target.et_sd = null;
    target.ll_one = null;
    target.ll_award = null;
  }
}
