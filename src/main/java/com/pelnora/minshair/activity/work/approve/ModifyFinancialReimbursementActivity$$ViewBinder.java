/*
 * Binds the reimbursement modify screen. It first runs the parent binder for the shared back,
 * title, list, add and commit views, then looks up the total-money text; unbinding clears the
 * parent fields first and then that one.
 */
package com.pelnora.minshair.activity.work.approve;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class ModifyFinancialReimbursementActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.approve.ModifyFinancialReimbursementActivity> extends ModifyLinesBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Binding fails with a message naming mTvAllMoney if the layout has no tv_all_money view.
    target.mTvAllMoney = finder.castView(finder.findRequiredView(source, R.id.tv_all_money, "field 'mTvAllMoney'"), R.id.tv_all_money, "field 'mTvAllMoney'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvAllMoney = null;
  }
}
