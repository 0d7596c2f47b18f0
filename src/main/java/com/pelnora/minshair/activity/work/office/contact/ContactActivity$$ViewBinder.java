/*
 * Wires ContactActivity's views once its layout has been inflated. bind looks up each required
 * view by id and casts it into the matching field on the target. For the back area, the two tab
 * labels and the right-hand area it also attaches a click listener that forwards to
 * target.onClick, while the pager is only stored. unbind nulls the same five fields, so the fields
 * are only usable between a bind and the matching unbind.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so a layout lacking
    // any of these ids fails at bind time instead of later on first use.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops an extra click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tvTs' and method 'onClick'");
    target.tvTs = finder.castView(view, R.id.tv_ts, "field 'tvTs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kh, "field 'tvKh' and method 'onClick'");
    target.tvKh = finder.castView(view, R.id.tv_kh, "field 'tvKh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTs = null;
    target.tvKh = null;
    target.rlRight = null;
    target.vp = null;
  }
}
