/*
 * Swaps the help screen's panels as soon as the outgoing slide begins. The next panel becomes
 * visible and the first panel is removed from layout with GONE, while end and repeat events are
 * ignored.
 */
package com.talvovan.speedtest.presentation.help;

import android.view.View;
import android.view.animation.Animation;

class FirstScreenAnimationListener implements Animation.AnimationListener {
  final HelpActivity activity;

  FirstScreenAnimationListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    activity.nextScreen.setVisibility(View.VISIBLE);
    activity.firstScreen.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
