/*
 * Contract for injecting members into a NetworkCheckActivity instance.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;

public interface NetworkCheckActivityComponent {
    void inject(NetworkCheckActivity networkCheckingActivity);
}
