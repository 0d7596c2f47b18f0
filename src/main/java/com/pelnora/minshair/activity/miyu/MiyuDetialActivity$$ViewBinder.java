/*
 * Looks up the detail screen's views in the given source by resource id, stores each one in the
 * matching field of the activity, and sends clicks on the back row, the right icon and the right
 * image row to the activity's onClick(View). bind has to run before any of these fields is read.
 * unbind sets all eleven fields back to null so the activity stops holding the views.
 */
package com.pelnora.minshair.activity.miyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class MiyuDetialActivity$$ViewBinder<T extends com.pelnora.minshair.activity.miyu.MiyuDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries this description when the id is missing
    // from the layout. The same view object is then cast into the field and given its click
    // listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished dispatching. It passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg' and method 'onClick'");
    target.mRlRightImg = finder.castView(view, R.id.rl_right_img, "field 'mRlRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener. castView converts each one to its field's type and
    // fails if it does not fit, so my_web has to be a WebView in the layout.
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mRlRightText = finder.castView(finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'"), R.id.rl_right_text, "field 'mRlRightText'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // TvTitle is bound to tv_title_1, a different view from mTvTitle on tv_title.
    target.TvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_1, "field 'TvTitle'"), R.id.tv_title_1, "field 'TvTitle'");
    target.mTvAuthor = finder.castView(finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'"), R.id.tv_author, "field 'mTvAuthor'");
    target.mIvImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mMyWeb = finder.castView(finder.findRequiredView(source, R.id.my_web, "field 'mMyWeb'"), R.id.my_web, "field 'mMyWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.mIvRight = null;
    target.mRlRightImg = null;
    target.mTvRight = null;
    target.mRlRightText = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.TvTitle = null;
    target.mTvAuthor = null;
    target.mIvImage = null;
    target.mMyWeb = null;
  }
}
