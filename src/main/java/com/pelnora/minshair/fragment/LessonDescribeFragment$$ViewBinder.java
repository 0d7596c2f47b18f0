/*
 * Connects the nine view fields of a LessonDescribeFragment to views found by id in the given
 * source, and routes clicks on tv_comit to the fragment's onClick. bind looks up each view as
 * required and casts it to the field's type. unbind sets all nine fields back to null so the
 * fragment drops its references to the released view tree.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class LessonDescribeFragment$$ViewBinder<T extends com.pelnora.minshair.fragment.LessonDescribeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: an id missing from the layout makes bind fail rather than
    // leave a field null.
    view = finder.findRequiredView(source, R.id.tv_sign_in_time, "field 'mTVSignInTime'");
    target.mTVSignInTime = finder.castView(view, R.id.tv_sign_in_time, "field 'mTVSignInTime'");
    view = finder.findRequiredView(source, R.id.tv_sign_book, "field 'mTvSignBook'");
    target.mTvSignBook = finder.castView(view, R.id.tv_sign_book, "field 'mTvSignBook'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_s_time, "field 'mTvSTime'");
    target.mTvSTime = finder.castView(view, R.id.tv_s_time, "field 'mTvSTime'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    view = finder.findRequiredView(source, R.id.iv_ewm, "field 'mIvEwm'");
    target.mIvEwm = finder.castView(view, R.id.iv_ewm, "field 'mIvEwm'");
    // The description names both the field and the onClick method, so a lookup failure for
    // tv_comit reports both uses of the view.
    view = finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = finder.castView(view, R.id.tv_comit, "field 'mTvComit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Rapid repeated taps
    // on tv_comit therefore reach target.onClick once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'mTvOrderCode'");
    target.mTvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'mTvOrderCode'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_code, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView leads here. Afterwards, the fragment's
    // setters that write to these views cannot be used.
    target.mTVSignInTime = null;
    target.mTvSignBook = null;
    target.mTvScore = null;
    target.mTvSTime = null;
    target.mTvTeacherName = null;
    target.mIvEwm = null;
    target.mTvComit = null;
    target.mTvOrderCode = null;
    target.mLinearLayout = null;
  }
}
