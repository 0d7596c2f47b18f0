/*
 * Connects the TopUpActivity layout to its fields. bind looks up four views by id in the source
 * and stores each one in the target. Clicks on the back row are routed to onViewClicked through a
 * debouncing listener. unbind clears the same four fields.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class TopUpActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.TopUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The quoted text names the field and the method in the error raised when the id is absent
      // from the layout, so all four ids must exist in the layout.
      view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
      target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
      target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
      view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
      target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    }

    @Override
    public void unbind(T target) {
      // Nulling the references releases the views but leaves the click listener on the back row in
      // place.
      target.rlBack = null;
      target.tvTitle = null;
      target.mLlEmpty = null;
      target.mTvDesc = null;
    }
}
