/*
 * Binds the view fields of a PayActivity target from a source through a ButterKnife Finder, and
 * clears them again on unbind. The back row is both stored and wired so its taps reach the
 * target's onViewClicked. bind has to run before any bound field is read, and unbind nulls exactly
 * the seven fields bind sets.
 */
package com.pelnora.minshair.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class PayActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source, and
    // the quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener collapses rapid repeated taps into one call of onViewClicked, so the
    // screen is not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only store views; none of them gets a listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_right_img, "field 'rlRightImg'");
    target.rlRightImg = finder.castView(view, R.id.rl_right_img, "field 'rlRightImg'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'rlRightText'");
    target.rlRightText = finder.castView(view, R.id.rl_right_text, "field 'rlRightText'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the target from holding views after unbind; the click listener
    // stays on the back row's view itself.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRightImg = null;
    target.tvRight = null;
    target.rlRightText = null;
    target.lv = null;
  }
}
