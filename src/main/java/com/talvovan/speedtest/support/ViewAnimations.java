/*
 * Builds view animations: a horizontal slide with a fast-out-slow-in curve, and a fade-out that
 * leaves the view hidden when it ends.
 */
package com.talvovan.speedtest.support;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

public class ViewAnimations {

    public static Animation slideHorizontally(Context context, float fromPosition, float toPosition, int duration) {
        Animation animation = new TranslateAnimation(fromPosition, toPosition, 0, 0);
        animation.setDuration(duration);

        // The platform interpolator resource exists from Lollipop on; older versions use the
        // support-library class with the same curve.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in));
        } else {
            animation.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        }
        animation.start();
        return animation;
    }

    public static Animation fadeOutAndHide(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        // Fill-after keeps the faded state once the animation ends, and the listener then marks
        // the view invisible, so it stays hidden.
        animation.setFillAfter(true);
        VisibilityHideListener nopAnimationListener = new VisibilityHideListener(view);
        animation.setAnimationListener(nopAnimationListener);
        return animation;
    }
}
