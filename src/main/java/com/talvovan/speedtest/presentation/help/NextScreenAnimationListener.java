/*
 * Reveals the next help panel when its slide-in animation starts, so it is visible while it moves
 * into place; end and repeat events are ignored.
 */
package com.talvovan.speedtest.presentation.help;

import android.view.View;
import android.view.animation.Animation;

class NextScreenAnimationListener implements Animation.AnimationListener {
  final HelpActivity activity;

  NextScreenAnimationListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    activity.nextScreen.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
