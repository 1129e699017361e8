/*
 * Contract for injecting members into a HelpActivity instance.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.presentation.help.HelpActivity;

public interface HelpActivityComponent {

    void inject(HelpActivity helpActivity);
}
