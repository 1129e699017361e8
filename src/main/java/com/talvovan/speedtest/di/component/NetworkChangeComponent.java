/*
 * Contract for injecting members into a NetworkChangeIntentService.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.services.NetworkChangeIntentService;

public interface NetworkChangeComponent {
    void inject(NetworkChangeIntentService networkChangeIntentService);
}
