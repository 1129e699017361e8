/*
 * Turns the timer's emitted item into a navigateToMain call. The item is cast to Integer and
 * otherwise not used.
 */
package com.talvovan.speedtest.presentation.loading;

import rx.functions.Action1;

class LoadingNavigationListener implements Action1 {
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
