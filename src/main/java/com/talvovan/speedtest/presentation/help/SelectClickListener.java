/*
 * Forwards a debounced tap on the select view to HelpActivity.clickSelect, which the presenter
 * treats as the next step. The help view binder attaches it.
 */
package com.talvovan.speedtest.presentation.help;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClickListener extends DebouncingOnClickListener {
  final HelpActivity$$ViewBinder viewBinder;
  final HelpActivity activity;

  SelectClickListener(HelpActivity$$ViewBinder viewBinder, HelpActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSelect();
  }
}
