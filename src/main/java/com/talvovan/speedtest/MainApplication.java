/*
 * Runs once per process when Android creates the application. It starts the crash-reporting,
 * Facebook and Localytics SDKs, sets up the analytics tracker, builds the app-wide Dagger
 * component and then the board component that depends on it, and finally registers the
 * connectivity receiver. Both components are kept in fields and handed out through the getters, so
 * they live as long as the process. Both are null until onCreate has run.
 */
package com.talvovan.speedtest;

import android.app.Application;

import com.lordavio.tracker.Analytics;
import com.lordavio.tracker.Tracker;
import com.lordavio.tracker.TrackerConfig;
import com.lordavio.tracker.transport.MeasurementProtocolTransport;
import com.talvovan.speedtest.analytics.TrackerEvents;
import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.board.component.DaggerBoardComponent;
import com.talvovan.speedtest.board.module.BoardModule;
import com.talvovan.speedtest.board.module.CacheModule;
import com.talvovan.speedtest.board.module.ImageLoaderModule;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.di.component.DaggerAppComponent;
import com.talvovan.speedtest.di.module.AppModule;
import com.talvovan.speedtest.receivers.ConnectivityReceiver;
import com.talvovan.speedtest.support.AppConfig;
import com.talvovan.speedtest.support.CrashReportingInitializer;
import com.talvovan.speedtest.support.FacebookInitializer;
import com.talvovan.speedtest.support.LocalyticsInitializer;

/**
 * Builds the app's root components, which every screen and service asks for.
 */
public class MainApplication extends Application {

    private AppComponent applicationComponent;

    private BoardComponent boardComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDKs start with the app, before any screen tracks events.
        CrashReportingInitializer.initCrashReporting(this);
        FacebookInitializer.initFacebook(this);
        LocalyticsInitializer.initLocalytics(this);
        // The app's event categories go as Measurement Protocol hits to the analytics settings.
        Analytics.init(new TrackerConfig.ConfigBuilder()
                .addTracker(new Tracker.TrackerBuilder()
                        .setTransport(new MeasurementProtocolTransport(
                                getString(R.string.analytics_base_url),
                                getString(R.string.analytics_tracking_id)))
                        .addEventKeys(TrackerEvents.getTrackerEvents())
                        .setContext(this, true)
                        .build())
                .build());
        // The app component has to be built first, because the board component takes it as a
        // dependency through appComponent(...).
        applicationComponent = DaggerAppComponent.builder()
                .setDataModule(new AppModule(this))
                .setBoardModule(new ImageLoaderModule(this))
                .build();
        // The refresh interval and board tag come from AppConfig and the base URL from a string
        // resource, so changing them needs no code here.
        boardComponent = DaggerBoardComponent.builder()
                .networkModule(new CacheModule(AppConfig.REFRESH_INTERVAL_MILLIS))
                .dataModule(new BoardModule(getString(R.string.board_base_url), AppConfig.PATROL_TAG))
                .appComponent(applicationComponent)
                .build();
        // Registered last, once both components exist; the receiver is bound to this Application
        // and nothing here unregisters it.
        ConnectivityReceiver.register(this);
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public BoardComponent getBoardComponent() {
        return boardComponent;
    }
}
