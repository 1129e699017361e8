/*
 * Maps application-wide interfaces to their implementations, and each provide method returns its
 * argument unchanged as the interface type. It also builds the Realm database configuration from
 * the held application. As a subclass of ApiModule it carries the WifiDataSource binding too, and
 * the factories in this package call these methods and reject null results.
 */
package com.talvovan.speedtest.di.module;

import android.content.Context;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.executor.JobExecutor;
import com.talvovan.speedtest.domain.executor.UiPostExecutionThread;
import com.talvovan.speedtest.repository.WifiRepositoryImpl;
import com.talvovan.speedtest.repository.realm.WifiRealmMigration;
import com.lordavio.board.persistance.realm.BoardRealmModule;
import com.lordavio.net.BackgroundExecutor;
import com.lordavio.net.SchedulerProvider;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.net.SubscribeWithSchedulers;

import io.realm.RealmConfiguration;

/**
 * Dagger module that provides application-level objects.
 */
public class AppModule extends ApiModule {

  private MainApplication application;

  public AppModule(MainApplication application) {
    this.application = application;
  }

  /**
   * The held application serves as the Context, so this is null only if the module was built with
   * null.
   */
  Context provideContext() {
    return this.application;
  }

  WifiRepository provideWifiRepository(WifiRepositoryImpl wifiRepository) {
    return wifiRepository;
  }

  BackgroundExecutor provideThreadExecutor(JobExecutor jobExecutor) {
    return jobExecutor;
  }

  SchedulerProvider provideUiScheduler(UiPostExecutionThread uiPostExecutionThread) {
    return uiPostExecutionThread;
  }

  SchedulingTransformer provideUseCaseExecutor(SubscribeWithSchedulers subscribeWithSchedulers) {
    return subscribeWithSchedulers;
  }

  RealmConfiguration buildRealm() {
    // Builds a new configuration on each call at schema version 1; changing a stored model class
    // in either module needs a higher version plus a migration step.
    return new RealmConfiguration.Builder(application)
        .modules(io.realm.Realm.getDefaultModule(), new BoardRealmModule())
        .schemaVersion(1L)
        .migration(new WifiRealmMigration())
        .build();
  }
}
