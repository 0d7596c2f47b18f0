/*
 * Connects RecruitDetailsActivity's view fields to views looked up by ID in the source, and sends
 * clicks on the back and right-image containers to the activity's onClick. bind fills the eight
 * fields and attaches the two click listeners. unbind clears the same fields again.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class RecruitDetailsActivity$$ViewBinder<T extends RecruitDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time for a missing ID instead of returning null, and castView
   * converts the view to the field's declared type. A layout that lacks one of these IDs, or uses
   * a different widget type for one, therefore fails here rather than later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener hands the tapped view to onClick, which picks its action by
    // switching on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_right_img, "field 'rlRightImg' and method 'onClick'");
    target.rlRightImg = finder.castView(view, R.id.rl_right_img, "field 'rlRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvWork = finder.castView(finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'"), R.id.tv_work, "field 'mTvWork'");
    target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
  }

  /**
   * Nulls every field set in bind so the activity keeps no view references after unbinding. A
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRightImg = null;
    target.tvContent = null;
    target.mTvName = null;
    target.mTvWork = null;
    target.mTvMoney = null;
  }
}
