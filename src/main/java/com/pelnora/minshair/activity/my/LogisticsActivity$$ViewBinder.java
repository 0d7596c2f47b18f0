/*
 * Binds the logistics screen's views into a LogisticsActivity. bind looks up each required view by
 * id in source, casts it to the field's type and stores it on the target. It also wires the back
 * button to the target's onClick through a debouncing listener. unbind clears the same six fields,
 * so the activity no longer holds the views. bind must run after the layout is inflated, and
 * unbind mirrors it field for field.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

/**
 * 物流详情
 */
public class LogisticsActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.LogisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in a local because it is used twice: once as the back-button field and
        // once as the click source.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.myRv = finder.castView(finder.findRequiredView(source, R.id.myRv, "field 'myRv'"), R.id.myRv, "field 'myRv'");
        target.mTvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
        target.mTvOrder = finder.castView(finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'"), R.id.tv_order, "field 'mTvOrder'");
        target.tv_start = finder.castView(finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'"), R.id.tv_start, "field 'tv_start'");
    }

    @Override
    public void unbind(T target) {
        target.mRlBack = null;
        target.mTvTitle = null;
        target.myRv = null;
        target.mTvCompany = null;
        target.mTvOrder = null;
        target.tv_start = null;
    }
}
