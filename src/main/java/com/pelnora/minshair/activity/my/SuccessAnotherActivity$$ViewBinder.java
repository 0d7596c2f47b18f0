/*
 * Binds the four view fields of SuccessAnotherActivity and sends taps on the back area and the
 * tv_finish text to its onClick, which tells them apart by view id. unbind nulls all four fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class SuccessAnotherActivity$$ViewBinder<T extends SuccessAnotherActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = ((RelativeLayout) finder.castView(view, R.id.rl_back, "field 'mRlBack'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"));
    // The field is named mTvfinish with a lower-case f, and the binding must match the activity's
    // declaration exactly.
    View finishView = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'mTvfinish' and method 'onClick'");
    target.mTvfinish = ((TextView) finder.castView(finishView, R.id.tv_finish, "field 'mTvfinish'"));
    finishView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // Bound from order_tv with no listener; it only shows the amount text that the activity sets.
    target.mTvOrder = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_tv, "field 'mTvOrder'"), R.id.order_tv, "field 'mTvOrder'"));
  }
  
  /**
   * Nulls each of the four fields that bind assigned.
   */
  @Override
  public void unbind(T target)
  {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvfinish = null;
    target.mTvOrder = null;
  }
}
