/*
 * Binds the evaluation detail screen: the back view, whose clicks go to the activity's view-id
 * onClick, and five text labels for the title, score, student, teacher and kefu texts. Each lookup
 * is required, so bind throws if the layout lacks any of these ids. unbind nulls all six fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class StudentAppraiseDeatailActivity$$ViewBinder<T extends StudentAppraiseDeatailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Only the back view gets a listener; the labels are for display and take no clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_student, "field 'mTvStudent'");
    target.mTvStudent = finder.castView(view, R.id.tv_student, "field 'mTvStudent'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'mTvTeacher'");
    target.mTvTeacher = finder.castView(view, R.id.tv_teacher, "field 'mTvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'mTvKefu'");
    target.mTvKefu = finder.castView(view, R.id.tv_kefu, "field 'mTvKefu'");
  }

  /**
   * Clearing the references after teardown stops the activity object from keeping the old view
   * tree alive.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.mTvNum = null;
    target.mTvStudent = null;
    target.mTvTeacher = null;
    target.mTvKefu = null;
  }
}
