/*
 * Wires StudentAppraiseActivity's annotated fields to their views, covering the back and submit
 * views, three labels and two text inputs. Clicks on rl_back and tv_comit both go to the
 * activity's single onClick, which switches on the view id. Adding another clickable view here
 * therefore also needs a matching case there. unbind nulls every bound field once the activity is
 * torn down.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class StudentAppraiseActivity$$ViewBinder<T extends StudentAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the declared field type, so if the layout gives tv_comit a type other than
    // TextView, bind throws at this point.
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_student, "field 'mTvStudent'");
    target.mTvStudent = finder.castView(view, R.id.tv_student, "field 'mTvStudent'");
    view = finder.findRequiredView(source, R.id.et_fraction, "field 'mEtFraction'");
    target.mEtFraction = finder.castView(view, R.id.et_fraction, "field 'mEtFraction'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.mTvComit = null;
    target.mTvNum = null;
    target.mEtContent = null;
    target.mTvStudent = null;
    target.mEtFraction = null;
  }
}
