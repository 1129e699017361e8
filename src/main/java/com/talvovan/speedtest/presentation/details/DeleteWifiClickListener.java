/*
 * Click handler for the delete view that forwards each click let through by the debouncing base
 * class to DetailsActivity.onClickDeleteWifi.
 */
package com.talvovan.speedtest.presentation.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteWifiClickListener extends DebouncingOnClickListener {
  final DetailsActivity$$ViewBinder binder;
  final DetailsActivity activity;

  DeleteWifiClickListener(DetailsActivity$$ViewBinder binder, DetailsActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClickDeleteWifi(view);
  }
}
