/*
 * Forwards a debounced tap on the not-now view to HelpActivity.clickNotNow. The help view binder
 * creates one and attaches it during bind.
 */
package com.talvovan.speedtest.presentation.help;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotNowClickListener extends DebouncingOnClickListener {
  final HelpActivity$$ViewBinder viewBinder;
  final HelpActivity activity;

  NotNowClickListener(HelpActivity$$ViewBinder viewBinder, HelpActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickNotNow();
  }
}
