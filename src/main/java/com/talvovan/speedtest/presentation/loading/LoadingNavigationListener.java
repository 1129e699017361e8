package com.talvovan.speedtest.presentation.loading;

import g.c.b_2;

/**
 * Receives the single delayed item. Its value is ignored, and any emission navigates.
 */
class LoadingNavigationListener implements b_2 {
  final LoadingActivity activity;

  LoadingNavigationListener(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onDelayElapsed((Integer) value);
  }

  public void onDelayElapsed(Integer delay) {
    activity.navigateToMain();
  }
}
