/*
 * Sets a given view to GONE once an animation ends, so the view stops taking layout space after
 * its exit animation; start and repeat events are ignored.
 */
package com.talvovan.speedtest.board.fragments;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final BoardFragment fragment;
    final View view;

    AnimationEndListener(BoardFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
