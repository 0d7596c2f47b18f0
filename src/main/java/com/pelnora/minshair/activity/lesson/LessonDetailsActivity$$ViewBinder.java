/*
 * Wires LessonDetailsActivity's annotated fields and click handler to the views of the layout
 * being bound, and clears them again. bind looks up each id through the Finder and casts the view
 * into the matching field. It routes four clickable views to the single target.onClick, which
 * tells them apart by view id. unbind nulls the twelve view fields so the activity stops holding
 * them. bind must run after the layout exists, and unbind is its counterpart.
 */
package com.pelnora.minshair.activity.lesson;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;
import com.pelnora.minshair.view.AddView;
import com.youth.banner.Banner;

public class LessonDetailsActivity$$ViewBinder<T extends LessonDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that needs both a field and a listener, so the found view is
        // cast into the field and then given its listener without a second lookup.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, so every id bound here must exist in the layout the activity sets.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener drops extra clicks that arrive before the previous one has
        // been handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.mTvKs = finder.castView(finder.findRequiredView(source, R.id.tv_ks, "field 'mTvKs'"), R.id.tv_ks, "field 'mTvKs'");
        target.mTopPanel = finder.castView(finder.findRequiredView(source, R.id.topPanel, "field 'mTopPanel'"), R.id.topPanel, "field 'mTopPanel'");
        view = finder.findRequiredView(source, R.id.rl_share, "field 'mRlSerch' and method 'onClick'");
        target.mRlSerch = finder.castView(view, R.id.rl_share, "field 'mRlSerch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myWeb = finder.castView(finder.findRequiredView(source, R.id.my_web, "field 'myWeb'"), R.id.my_web, "field 'myWeb'");
        target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvYprice = finder.castView(finder.findRequiredView(source, R.id.tv_yprice, "field 'mTvYprice'"), R.id.tv_yprice, "field 'mTvYprice'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onClick'");
        target.mTvCustomer = finder.castView(view, R.id.tv_customer, "field 'mTvCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_buy gets only a listener and has no field in the activity, so unbind has nothing to
        // clear for this view.
        view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind are not removed here.
        target.rlBack = null;
        target.banner = null;
        target.tvTime = null;
        target.mTvKs = null;
        target.mTopPanel = null;
        target.mRlSerch = null;
        target.myWeb = null;
        target.mTvType = null;
        target.mTvYprice = null;
        target.mTvContent = null;
        target.mTvPrice = null;
        target.mTvCustomer = null;
    }
}
