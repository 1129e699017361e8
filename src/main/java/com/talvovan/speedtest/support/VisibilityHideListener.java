/*
 * Animation listener that sets its view to INVISIBLE when the animation ends, so the view keeps
 * its layout space; start and repeat events are ignored.
 */
package com.talvovan.speedtest.support;

import android.view.View;
import android.view.animation.Animation;

final class VisibilityHideListener implements Animation.AnimationListener {

    final View view;

    VisibilityHideListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
