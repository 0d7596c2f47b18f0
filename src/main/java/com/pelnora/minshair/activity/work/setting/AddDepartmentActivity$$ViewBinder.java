/*
 * Wires the add-department layout into an AddDepartmentActivity. bind looks up each view by id,
 * stores it in the matching field, and routes clicks on the back row, the parent row and the
 * commit button to the activity's single onClick. unbind nulls every field it set, so the activity
 * holds no view references afterwards. bind must run after the layout is set, because every lookup
 * is required.
 */
package com.pelnora.minshair.activity.work.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AddDepartmentActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.setting.AddDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description, naming both the field and the method, if the
    // id is absent from the layout. A removed id therefore fails at bind time rather than as a
    // later null.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, parent-name text, name field and leader checkbox get no listener; only three ids
    // forward clicks.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent' and method 'onClick'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_parent, "field 'tvParent'");
    target.tvParent = finder.castView(view, R.id.tv_parent, "field 'tvParent'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.cb_leader, "field 'cbLeader'");
    target.cbLeader = finder.castView(view, R.id.cb_leader, "field 'cbLeader'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields bind assigned.
    target.rlBack = null;
    target.tvTitle = null;
    target.llParent = null;
    target.tvParent = null;
    target.etName = null;
    target.cbLeader = null;
    target.tvCommit = null;
  }
}
