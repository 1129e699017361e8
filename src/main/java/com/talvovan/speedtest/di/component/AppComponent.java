/*
 * Contract between the root graph and its dependent components. inject fills a
 * SpeedTestIntentService. Each getter hands out one object from the graph, which dependent
 * components wrap in their own providers.
 */
package com.talvovan.speedtest.di.component;

import android.content.Context;

import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.time.Clock;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.realm.RealmConfiguration;

/**
 * Objects the root component exposes to dependent components. Each getter is matched by its return
 * type.
 */
public interface AppComponent {

    /**
     * The only member that fills an existing object instead of returning one; DaggerAppComponent
     * runs it through a members injector.
     */
    void inject(SpeedTestIntentService service);

    NetworkChecker getNetworkChecker();

    WifiRepository getSpeedTestRepository();

    Context getContext();

    RealmConfiguration getRealm();

    Clock getClock();

    ImageLoader getImageLoader();

    DisplayImageOptions getImageLoaderOptions();

    SchedulingTransformer getBoardRepository();

    AppPreferences getServiceConfig();
}
