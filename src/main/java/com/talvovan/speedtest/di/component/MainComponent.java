/*
 * Contract for injecting MainActivity and DashboardFragment; the overload is chosen by argument
 * type.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.presentation.main.fragments.DashboardFragment;

public interface MainComponent {
    void inject(MainActivity mainActivity);

    void inject(DashboardFragment dashboardFragment);
}
