/*
 * Wires AppointmentLessonActivity's views to its fields and click handler. bind looks up each view
 * by resource id in the given source, casts it to the field's type and stores it on the target.
 * Five of the views also get a listener that forwards the tap to target.onClick. unbind clears the
 * same eleven fields, so it should run after bind for the same target.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class AppointmentLessonActivity$$ViewBinder<T extends AppointmentLessonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, so the listener is attached to the same view
    // that was just stored in the field.
    View view;
    // findRequiredView fails if the layout lacks the id, and the quoted description names the
    // field and method in that error, so a missing view shows up at bind time rather than as a
    // later null.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // DebouncingOnClickListener drops a second tap that comes before the first has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one expression because they need no listener.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_table, "field 'mLlTable' and method 'onClick'");
    target.mLlTable = finder.castView(view, R.id.ll_table, "field 'mLlTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class, "field 'mLlClass' and method 'onClick'");
    target.mLlClass = finder.castView(view, R.id.ll_class, "field 'mLlClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvClass = finder.castView(finder.findRequiredView(source, R.id.tv_class, "field 'mTvClass'"), R.id.tv_class, "field 'mTvClass'");
    view = finder.findRequiredView(source, R.id.ll_lx, "field 'mLlLx' and method 'onClick'");
    target.mLlLx = finder.castView(view, R.id.ll_lx, "field 'mLlLx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvService = finder.castView(finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'"), R.id.tv_service, "field 'mTvService'");
    target.mLlService = finder.castView(finder.findRequiredView(source, R.id.ll_service, "field 'mLlService'"), R.id.ll_service, "field 'mLlService'");
    target.mTvTable = finder.castView(finder.findRequiredView(source, R.id.tv_table, "field 'mTvTable'"), R.id.tv_table, "field 'mTvTable'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released once the target no longer uses them.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvSure = null;
    target.mLlTable = null;
    target.mLlClass = null;
    target.mTvClass = null;
    target.mLlLx = null;
    target.mTvType = null;
    target.mTvService = null;
    target.mLlService = null;
    target.mTvTable = null;
  }
}
