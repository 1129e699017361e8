package com.talvovan.speedtest.di.module;

import android.app.Activity;

/**
 * Module holding a reference to the host Activity.
 */
public class ActivityModule {
  /**
   * Keeping this module alive also keeps the Activity in memory.
   */
  private final Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }
}
