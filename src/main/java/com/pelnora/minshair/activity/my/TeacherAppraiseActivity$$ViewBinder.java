/*
 * Binds the five view fields of TeacherAppraiseActivity, including the two EditText fields that
 * hold the comments. Taps on the back area and on the tv_comit text go to the activity's onClick.
 * The field names rlBack and tvTitle have no m prefix and must match the activity's declarations.
 * unbind sets all five back to null.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class TeacherAppraiseActivity$$ViewBinder<T extends TeacherAppraiseActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = ((RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The two EditText fields are read by the activity only when submit is tapped; binding just
    // stores the references.
    target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.mEtContent = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'"));
    target.mEtScontent = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_scontent, "field 'mEtScontent'"), R.id.et_scontent, "field 'mEtScontent'"));
    // The id is spelled tv_comit, so the layout must use that spelling for this lookup to succeed.
    View commitView = (View) finder.findRequiredView(source, R.id.tv_comit, "field 'mTvComit' and method 'onClick'");
    target.mTvComit = ((TextView) finder.castView(commitView, R.id.tv_comit, "field 'mTvComit'"));
    commitView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  /**
   * Nulls the five fields in the order bind set them.
   */
  @Override
  public void unbind(T target)
  {
    target.rlBack = null;
    target.tvTitle = null;
    target.mEtContent = null;
    target.mEtScontent = null;
    target.mTvComit = null;
  }
}
