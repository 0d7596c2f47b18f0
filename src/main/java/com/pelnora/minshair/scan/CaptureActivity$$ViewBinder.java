/*
 * Wires the layout of CaptureActivity into its annotated fields. bind looks up six views by id and
 * casts each one into the matching target field. Three of them, the back, scan and confirm views,
 * get click listeners that all forward to target.onClick, which switches on the view id. unbind
 * clears the six fields so the activity no longer holds the views.
 */
package com.pelnora.minshair.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CaptureActivity$$ViewBinder<T extends com.pelnora.minshair.scan.CaptureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout and puts the quoted
    // description in its message, so a renamed view id breaks binding when the screen opens.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops taps that come in quick succession, which helps keep a
    // double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'");
    target.ivPreview = finder.castView(view, R.id.iv_preview, "field 'ivPreview'");
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.ivPreview = null;
    target.tvScan = null;
    target.rv = null;
    target.tvSure = null;
  }
}
