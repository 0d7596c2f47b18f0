/*
 * Connects the views and click handlers of MainActivity to its annotated fields. For each id it
 * looks the view up in source, casts it, and stores it in the matching field of target. Each of
 * the five tab containers also gets a debounced click listener that forwards to target.onClick.
 * unbind clears all sixteen view fields again.
 */
package com.pelnora.minshair;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by MainActivity so that the package-visible fields and onClick of the activity can
 * be written and called directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each listener is attached to whatever view it
    // holds at that moment.
    View view;
    // findRequiredView fails with an error that includes this description if the id is missing
    // from the layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    // The description names both the field and the method, because this one view fills llHome and
    // also receives the click listener below.
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'");
    // DebouncingOnClickListener drops further clicks until its reset runs, so a quick double tap
    // produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can switch on its id; target is final so the
        // anonymous listener can capture it.
        target.onClick(p0);
      }
    });
    // Lesson tab: icon, label, then the clickable container, following the same pattern as the
    // home tab.
    view = finder.findRequiredView(source, R.id.iv_lesson, "field 'ivLesson'");
    target.ivLesson = finder.castView(view, R.id.iv_lesson, "field 'ivLesson'");
    view = finder.findRequiredView(source, R.id.tv_lesson, "field 'tvLesson'");
    target.tvLesson = finder.castView(view, R.id.tv_lesson, "field 'tvLesson'");
    view = finder.findRequiredView(source, R.id.ll_lesson, "field 'llLesson' and method 'onClick'");
    target.llLesson = finder.castView(view, R.id.ll_lesson, "field 'llLesson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shop tab, bound the same way as the tabs above.
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Miyu tab, bound the same way.
    view = finder.findRequiredView(source, R.id.iv_miyu, "field 'ivMiyu'");
    target.ivMiyu = finder.castView(view, R.id.iv_miyu, "field 'ivMiyu'");
    view = finder.findRequiredView(source, R.id.tv_miyu, "field 'tvMiyu'");
    target.tvMiyu = finder.castView(view, R.id.tv_miyu, "field 'tvMiyu'");
    view = finder.findRequiredView(source, R.id.ll_miyu, "field 'llMiyu' and method 'onClick'");
    target.llMiyu = finder.castView(view, R.id.ll_miyu, "field 'llMiyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // My tab, the last of the five, bound the same way.
    view = finder.findRequiredView(source, R.id.iv_my, "field 'ivMy'");
    target.ivMy = finder.castView(view, R.id.iv_my, "field 'ivMy'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onClick'");
    target.llMy = finder.castView(view, R.id.ll_my, "field 'llMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind stay on the
    // views.
    target.flContent = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivLesson = null;
    target.tvLesson = null;
    target.llLesson = null;
    target.ivShop = null;
    target.tvShop = null;
    target.llShop = null;
    target.ivMiyu = null;
    target.tvMiyu = null;
    target.llMiyu = null;
    target.ivMy = null;
    target.tvMy = null;
    target.llMy = null;
  }
}
