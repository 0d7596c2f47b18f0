/*
 * Binds the course screen's eleven views into a MyCourseActivity: the back button, the title, two
 * right-hand header slots, the tab indicator and pager, the empty-state layout and its text, and
 * the school ListView. Each lookup goes through findRequiredView, so a layout missing any of these
 * ids fails during binding, and the quoted field name appears in the error. unbind nulls all
 * eleven fields in the same order.
 */
package com.pelnora.minshair.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

/**
 * 我的课程
 */
public class MyCourseActivity$$ViewBinder<T extends com.pelnora.minshair.activity.my.MyCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // The back-button handler takes no view argument, so the clicked view is dropped and the
        // target's no-argument onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick();
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
        target.mRlRightImg = finder.castView(finder.findRequiredView(source, R.id.rl_right_img, "field 'mRlRightImg'"), R.id.rl_right_img, "field 'mRlRightImg'");
        target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
        target.mRlRightText = finder.castView(finder.findRequiredView(source, R.id.rl_right_text, "field 'mRlRightText'"), R.id.rl_right_text, "field 'mRlRightText'");
        // mIndicator and mVp are cast to TabPageIndicator and ViewPager here, so the layout's
        // views at these ids must be of those types.
        target.mIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
        target.mVp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
        // The empty-state pair is bound on every screen, although the activity shows it only when
        // the school list comes back empty.
        target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
        target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    }

    @Override
    public void unbind(T target) {
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mRlRightImg = null;
        target.mTvRight = null;
        target.mRlRightText = null;
        target.mIndicator = null;
        target.mVp = null;
        target.mLlEmpty = null;
        target.mTvDesc = null;
        target.lv = null;
    }
}
