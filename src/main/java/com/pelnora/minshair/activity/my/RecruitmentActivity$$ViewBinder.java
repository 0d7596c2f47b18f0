/*
 * Connects RecruitmentActivity's view fields to views found by ID in the source. Clicks on the
 * back and right-text containers go to the activity's onClick. unbind clears the six fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.pelnora.minshair.view.SlideView.RecruitmentRemoveRecycleView;

public class RecruitmentActivity$$ViewBinder<T extends RecruitmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at bind time if the layout lacks the ID, and castView converts each
   * view to its field type. For example, rv must be a RecruitmentRemoveRecycleView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
    target.rl_right_text = finder.castView(view, R.id.rl_right_text, "field 'rl_right_text'");
    // Clicks on rl_right_text reach onClick, where that ID opens the add-recruitment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.tv_right = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'"), R.id.tv_right, "field 'tv_right'");
  }

  /**
   * Clears all six fields assigned in bind; a new bound field must be nulled here as well.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rl_right_text = null;
    target.mRv = null;
    target.tv_right = null;
  }
}
