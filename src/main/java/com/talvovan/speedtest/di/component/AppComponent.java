package com.talvovan.speedtest.di.component;

import android.content.Context;

import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.time.Clock;

/**
 * Objects the root component exposes to dependent components. Each getter is matched by its return
 * type, so getPreferences yields the NetworkChecker.
 */
public interface AppComponent {

    void inject(SpeedTestIntentService service);

    NetworkChecker getPreferences();

    WifiRepository getSpeedTestRepository();

    Context getContext();

    io.realm.r getRealm();

    Clock getTracker();

    com.b.a.b.d_2 getImageLoader();

    com.b.a.b.c_2 getImageLoaderOptions();

    SchedulingTransformer getBoardRepository();

    AppPreferences getServiceConfig();
}
