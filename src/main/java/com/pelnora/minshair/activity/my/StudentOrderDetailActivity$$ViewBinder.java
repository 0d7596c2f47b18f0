/*
 * Binds the ten view fields of StudentOrderDetailActivity to their ids in the source. It attaches
 * click handlers to three of them: the back area, the cancel text and the commit text. Each
 * handler passes the tapped view to the activity's single onClick, which tells them apart by id.
 * unbind sets all ten fields back to null.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class StudentOrderDetailActivity$$ViewBinder<T extends StudentOrderDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description names both the field and the method, so if rl_back is missing the error
    // reports that the click binding failed as well.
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
    // These text fields are only displayed: they are looked up and cast but get no listener.
    target.mTvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"));
    target.mTvName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'"));
    target.mTvPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'"));
    target.mTvCode = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'"));
    target.mTvTime = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'"));
    // Kept in a local so the same view both fills mTvCancel and receives its listener.
    View cancelView = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = ((TextView) finder.castView(cancelView, R.id.tv_cancel, "field 'mTvCancel'"));
    cancelView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // A tap here reaches onClick, which for tv_commit sends the edit request.
    View commitView = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = ((TextView) finder.castView(commitView, R.id.tv_commit, "field 'mTvCommit'"));
    commitView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // castView fails with the field description if the layout puts something other than a
    // LinearLayout under ll_type.
    target.mTvClass = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_class, "field 'mTvClass'"), R.id.tv_class, "field 'mTvClass'"));
    target.mLlType = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'"), R.id.ll_type, "field 'mLlType'"));
  }
  
  /**
   * Clears the same ten fields that bind set, in the same order.
   */
  @Override
  public void unbind(T target)
  {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvCode = null;
    target.mTvTime = null;
    target.mTvCancel = null;
    target.mTvCommit = null;
    target.mTvClass = null;
    target.mLlType = null;
  }
}
