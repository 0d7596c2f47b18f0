/*
 * Stand-in for the Banner library (com.youth.banner), which no registry serves: page animations for
 * Banner.setBannerAnimation.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** The plain slide from page to page. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
