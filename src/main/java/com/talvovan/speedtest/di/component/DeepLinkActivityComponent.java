/*
 * Contract for injecting members into a DeepLinkActivity; DaggerDeepLinkComponent implements it.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.presentation.deepLink.DeepLinkActivity;

public interface DeepLinkActivityComponent {
    void inject(DeepLinkActivity activity);
}
