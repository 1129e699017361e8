/*
 * Adds no members of its own and only passes the activity to the ActivityModule constructor.
 */
package com.talvovan.speedtest.di.module;

import android.app.Activity;

public class ActivityContextModule extends ActivityModule {

  public ActivityContextModule(Activity activity) {
    super(activity);
  }

}
