/*
 * Forwards a debounced tap on the help screen's exit view to HelpActivity.clickExit. The view
 * binder creates it and passes itself and the activity.
 */
package com.talvovan.speedtest.presentation.help;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
  final HelpActivity$$ViewBinder viewBinder;
  final HelpActivity activity;

  ExitClickListener(HelpActivity$$ViewBinder viewBinder, HelpActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickExit();
  }
}
