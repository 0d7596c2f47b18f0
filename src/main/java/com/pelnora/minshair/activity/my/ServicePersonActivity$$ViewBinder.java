/*
 * Binds the single WebView field of ServicePersonActivity to the my_web view, throwing if that id
 * is missing from the layout, and nulls the field on unbind. No click handlers are attached.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.pelnora.minshair.R;

public class ServicePersonActivity$$ViewBinder<T extends ServicePersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_web, "field 'myWeb'");
    target.myWeb = finder.castView(view, R.id.my_web, "field 'myWeb'");
  }

  @Override
  public void unbind(T target) {
    target.myWeb = null;
  }
}
