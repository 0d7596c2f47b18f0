/*
 * Binds the customer-service screen's back button, title and list view into a MyAirlinesActivity,
 * and routes back-button clicks through a debouncing listener to the target's onClick. unbind
 * nulls the three fields so the activity drops its view references.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

/**
 * 我的客服
 */
public class MyAirlinesActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.MyAirlinesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Kept in a local so the same view becomes both the mRlBack field and the click source.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mRv = null;
    }
}
