package com.talvovan.speedtest.di.module;

import com.talvovan.speedtest.presentation.settings.SettingsActivity;

/**
 * Module holding a reference to the settings activity.
 */
public class SettingsActivityModule {

  /**
   * Keeping this module alive keeps the settings activity in memory.
   */
  private final SettingsActivity settingsActivity;

  public SettingsActivityModule(SettingsActivity activity) {
    this.settingsActivity = activity;
  }

}
