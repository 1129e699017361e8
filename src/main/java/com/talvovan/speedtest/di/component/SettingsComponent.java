/*
 * Contract for injecting SettingsActivity and SettingsFragment; the overload is picked by the
 * argument's type.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.presentation.settings.SettingsActivity;
import com.talvovan.speedtest.presentation.settings.SettingsFragment;

public interface SettingsComponent {
    void inject(SettingsActivity settingsActivity);

    void inject(SettingsFragment settingsFragment);
}
