package com.talvovan.speedtest;

import android.app.Application;

import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.board.component.DaggerBoardComponent;
import com.talvovan.speedtest.board.module.BoardModule;
import com.talvovan.speedtest.board.module.CacheModule;
import com.talvovan.speedtest.board.module.ImageLoaderModule;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.di.component.DaggerAppComponent;
import com.talvovan.speedtest.di.module.AppModule;
import com.talvovan.speedtest.support.AppConfig;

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
        com.talvovan.speedtest.support.CrashReportingInitializer.initCrashReporting(this);
        com.talvovan.speedtest.support.FacebookInitializer.initFacebook(this);
        com.talvovan.speedtest.support.LocalyticsInitializer.initLocalytics(this);
        // The app's event categories go as Measurement Protocol hits to the analytics settings.
        com.lordavio.tracker.Analytics.init(new com.lordavio.tracker.TrackerConfig.ConfigBuilder()
                .addTracker(new com.lordavio.tracker.Tracker.TrackerBuilder()
                        .setTransport(new com.lordavio.tracker.transport.MeasurementProtocolTransport(
                                getString(R.string.analytics_base_url),
                                getString(R.string.analytics_tracking_id)))
                        .addEventKeys(com.talvovan.speedtest.analytics.TrackerEvents.getTrackerEvents())
                        .setContext(this, true)
                        .build())
                .build());
        applicationComponent = DaggerAppComponent.builder()
                .setDataModule(new AppModule(this))
                .setBoardModule(new ImageLoaderModule(this))
                .build();
        boardComponent = DaggerBoardComponent.builder()
                .networkModule(new CacheModule(AppConfig.REFRESH_INTERVAL_MILLIS))
                .dataModule(new BoardModule(getString(R.string.board_base_url), AppConfig.PATROL_TAG))
                .appComponent(applicationComponent)
                .build();
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public BoardComponent getBoardComponent() {
        return boardComponent;
    }
}
