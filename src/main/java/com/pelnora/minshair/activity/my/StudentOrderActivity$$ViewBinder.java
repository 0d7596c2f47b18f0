/*
 * Binds the three view fields of StudentOrderActivity to the views under rl_back, tv_title and rv
 * in the source, and sends taps on the back area to the activity's onClick. unbind clears the same
 * three fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class StudentOrderActivity$$ViewBinder<T extends StudentOrderActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView throws with this description in its message when the id is absent, so a
    // layout without rl_back stops binding here.
    View view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = ((RelativeLayout) finder.castView(view, R.id.rl_back, "field 'mRlBack'"));
    // The listener passes each tap to the activity's onClick with the tapped view, so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"));
    target.mRv = ((ListView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'"));
  }
  
  /**
   * Nulls each bound field so the activity stops holding the views once unbound.
   */
  @Override
  public void unbind(T target)
  {
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRv = null;
  }
}
