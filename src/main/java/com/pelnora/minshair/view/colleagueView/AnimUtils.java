/*
 * Spins a view once around its vertical axis in half a second, turning rotationY from 0 to 360
 * degrees.
 */
package com.pelnora.minshair.view.colleagueView;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 点赞等按钮的动画
 */
public class AnimUtils {

    /**
     * 绕Y轴旋转一周
     */
    public static void rotateyAnimRun(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f);
        animator.setDuration(500);
        animator.start();
    }
}
