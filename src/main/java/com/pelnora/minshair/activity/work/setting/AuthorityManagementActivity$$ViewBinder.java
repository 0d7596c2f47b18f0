/*
 * Hooks AuthorityManagementActivity's tabbed layout into its fields. bind locates every view by
 * id, casts it to the field's declared type, and routes clicks on back, add, the three tab
 * headers, rename and delete-flow to the activity's single onClick. The lists and the flow detail
 * container are bound without listeners, and the activity installs its own item handlers on them.
 * unbind clears all fifteen fields.
 */
package com.pelnora.minshair.activity.work.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AuthorityManagementActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.setting.AuthorityManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this text naming what depends on the view, so
    // layout changes fail at bind time.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debounced listener drops taps that follow too quickly and forwards the view so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The tab headers forward their clicks too; onClick maps each header id to a tab.
    view = finder.findRequiredView(source, R.id.tv_tab_admin, "field 'tvTabAdmin' and method 'onClick'");
    target.tvTabAdmin = finder.castView(view, R.id.tv_tab_admin, "field 'tvTabAdmin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_examine, "field 'tvTabExamine' and method 'onClick'");
    target.tvTabExamine = finder.castView(view, R.id.tv_tab_examine, "field 'tvTabExamine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_flow, "field 'tvTabFlow' and method 'onClick'");
    target.tvTabFlow = finder.castView(view, R.id.tv_tab_flow, "field 'tvTabFlow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView casts to each field's type, so rvAdmin and rvPerson must be ItemRemoveRecyclerView
    // in the layout and lvExamine a ListView, or binding fails.
    view = finder.findRequiredView(source, R.id.rv_admin, "field 'rvAdmin'");
    target.rvAdmin = finder.castView(view, R.id.rv_admin, "field 'rvAdmin'");
    view = finder.findRequiredView(source, R.id.lv_examine, "field 'lvExamine'");
    target.lvExamine = finder.castView(view, R.id.lv_examine, "field 'lvExamine'");
    view = finder.findRequiredView(source, R.id.rv_flow, "field 'rvFlow'");
    target.rvFlow = finder.castView(view, R.id.rv_flow, "field 'rvFlow'");
    view = finder.findRequiredView(source, R.id.ll_flow, "field 'llFlow'");
    target.llFlow = finder.castView(view, R.id.ll_flow, "field 'llFlow'");
    view = finder.findRequiredView(source, R.id.tv_flow_name, "field 'tvFlowName'");
    target.tvFlowName = finder.castView(view, R.id.tv_flow_name, "field 'tvFlowName'");
    view = finder.findRequiredView(source, R.id.tv_rename, "field 'tvRename' and method 'onClick'");
    target.tvRename = finder.castView(view, R.id.tv_rename, "field 'tvRename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del_flow, "field 'tvDelFlow' and method 'onClick'");
    target.tvDelFlow = finder.castView(view, R.id.tv_del_flow, "field 'tvDelFlow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_person, "field 'rvPerson'");
    target.rvPerson = finder.castView(view, R.id.rv_person, "field 'rvPerson'");
  }

  @Override
  public void unbind(T target) {
    // Releases all bound views; the activity must not touch these fields after this call.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tvTabAdmin = null;
    target.tvTabExamine = null;
    target.tvTabFlow = null;
    target.rvAdmin = null;
    target.lvExamine = null;
    target.rvFlow = null;
    target.llFlow = null;
    target.tvFlowName = null;
    target.tvRename = null;
    target.tvDelFlow = null;
    target.rvPerson = null;
  }
}
