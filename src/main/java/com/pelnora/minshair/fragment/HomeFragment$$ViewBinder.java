/*
 * Wires HomeFragment's six clickable layouts. For each id, bind finds the required view, casts it
 * into the matching field and sets a click listener that passes the clicked view to
 * target.onClick, where a switch on the id picks the action. unbind clears only the six fields;
 * the listeners stay on the views.
 */
package com.pelnora.minshair.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // needed it. findRequiredView throws rather than returning null.
    view = finder.findRequiredView(source, R.id.ll_course, "field 'mLlCourse' and method 'onClick'");
    target.mLlCourse = finder.castView(view, R.id.ll_course, "field 'mLlCourse'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until the current one has been
    // handled, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_join, "field 'mLlJoin' and method 'onClick'");
    target.mLlJoin = finder.castView(view, R.id.ll_join, "field 'mLlJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onClick'");
    target.mLlVideo = finder.castView(view, R.id.ll_video, "field 'mLlVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_download, "field 'mLlDownload' and method 'onClick'");
    target.mLlDownload = finder.castView(view, R.id.ll_download, "field 'mLlDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lesson_ll, "field 'mLessonLl' and method 'onClick'");
    target.mLessonLl = finder.castView(view, R.id.lesson_ll, "field 'mLessonLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_ll, "field 'mShopLl' and method 'onClick'");
    target.mShopLl = finder.castView(view, R.id.shop_ll, "field 'mShopLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the fragment holds no tile references
   * after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mLlCourse = null;
    target.mLlJoin = null;
    target.mLlVideo = null;
    target.mLlDownload = null;
    target.mLessonLl = null;
    target.mShopLl = null;
  }
}
