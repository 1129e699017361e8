/*
 * Forwards a debounced tap on the run-speed-test view to HelpActivity.clickRunSpeedTest. The help
 * view binder creates one and attaches it during bind.
 */
package com.talvovan.speedtest.presentation.help;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RunSpeedTestClickListener extends DebouncingOnClickListener {
  final HelpActivity$$ViewBinder viewBinder;
  final HelpActivity activity;

  RunSpeedTestClickListener(HelpActivity$$ViewBinder viewBinder, HelpActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickRunSpeedTest();
  }
}
