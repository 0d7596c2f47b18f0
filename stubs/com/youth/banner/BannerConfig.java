/*
 * Stand-in for the Banner library (com.youth.banner), which no registry serves: indicator positions for
 * Banner.setIndicatorGravity.
 */
package com.youth.banner;

public class BannerConfig {

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
