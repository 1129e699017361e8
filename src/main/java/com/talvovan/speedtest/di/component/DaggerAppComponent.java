package com.talvovan.speedtest.di.component;

import android.content.Context;

import com.talvovan.speedtest.board.module.DisplayOptionsProvider;
import com.talvovan.speedtest.board.module.ImageLoaderModule;
import com.talvovan.speedtest.board.module.ImageLoaderProvider;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.settings.AppPreferencesFactory;
import com.talvovan.speedtest.repository.WifiDataSource;
import com.talvovan.speedtest.data.repository.WifiRepositoryFactory;
import com.talvovan.speedtest.repository.WifiRepositoryImpl;
import com.talvovan.speedtest.repository.realm.RealmWifiDataSource;
import com.talvovan.speedtest.repository.realm.RealmWifiDataSourceFactory;
import com.talvovan.speedtest.repository.realm.WifiMapper;
import com.talvovan.speedtest.repository.realm.WifiMapperFactory;
import com.talvovan.speedtest.di.module.ApiFactory;
import com.talvovan.speedtest.di.module.AppModule;
import com.talvovan.speedtest.di.module.ContextFactory;
import com.talvovan.speedtest.di.module.PostExecutionThreadFactory;
import com.talvovan.speedtest.di.module.RealmFactory;
import com.talvovan.speedtest.di.module.ThreadExecutorFactory;
import com.talvovan.speedtest.di.module.UseCaseExecutorFactory;
import com.talvovan.speedtest.domain.executor.JobExecutor;
import com.talvovan.speedtest.domain.executor.JobExecutorProvider;
import com.talvovan.speedtest.domain.executor.UiPostExecutionThread;
import com.talvovan.speedtest.domain.executor.UiPostExecutionThreadProvider;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCaseProvider;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.services.SpeedTestIntentService_MembersInjector;
import com.talvovan.speedtest.support.NetworkChecker;
import com.talvovan.speedtest.support.NetworkCheckerFactory;
import com.lordavio.net.BackgroundExecutor;
import com.lordavio.net.SchedulerProvider;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.net.SubscribeWithSchedulers;
import com.lordavio.net.SubscribeWithSchedulersFactory;
import com.lordavio.time.Clock;
import com.lordavio.time.ClockFactory;

/**
 * Root component built from an AppModule and an ImageLoaderModule. Dependent components read its
 * objects through the AppComponent getters, each of which calls b() on the matching provider
 * field.
 */
public final class DaggerAppComponent implements AppComponent {
  private d.a.a_2<io.realm.r> realmProvider;

  private d.a.a_2<WifiMapper> jsonProvider;

  private d.a.a_2<RealmWifiDataSource> apiProvider;

  private d.a.a_2<WifiDataSource> apiServiceProvider;

  private d.a.a_2<WifiRepositoryImpl> remoteDataSourceProvider;

  private d.a.a_2<WifiRepository> domainRepositoryProvider;

  private d.a.a_2<Context> contextProvider;

  private d.a.a_2<NetworkChecker> preferencesProvider;

  private d.a.a_2<WifiByIndexUseCase> useCaseProvider;

  private d.a.a_2<JobExecutor> schedulerProvider;

  private d.a.a_2<BackgroundExecutor> remoteProvider;

  private d.a.a_2<UiPostExecutionThread> executorProvider;

  private d.a.a_2<SchedulerProvider> cacheProvider;

  private d.a.a_2<SubscribeWithSchedulers> boardProvider;

  private d.a.a_2<SchedulingTransformer> boardRepositoryProvider;

  private d.a.a_2<AppPreferences> serviceConfigProvider;

  private b.b_2<SpeedTestIntentService> serviceInjector;

  private d.a.a_2<Clock> trackerProvider;

  private d.a.a_2<com.b.a.b.d_2> imageLoaderProvider;

  private d.a.a_2<com.b.a.b.c_2> imageOptionsProvider;

  /**
   * Private; only Builder.build reaches it, after both modules have been checked.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is dependency order: every field is passed to factories created after it, and
   * fields are null until assigned. Moving domainRepositoryProvider below useCaseProvider would
   * hand null to WifiByIndexUseCaseProvider.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each step of this chain takes the one before it, from realmProvider and jsonProvider through
    // to domainRepositoryProvider.
    this.realmProvider = b.a.a_2.a(RealmFactory.create(builder.dataModule));
    this.jsonProvider =
        b.a.a_2.a(WifiMapperFactory.create(b.a.c_2.a()));
    this.apiProvider =
        b.a.a_2.a(
            RealmWifiDataSourceFactory.create(realmProvider, jsonProvider));
    this.apiServiceProvider =
        b.a.a_2.a(ApiFactory.create(builder.dataModule, apiProvider));
    this.remoteDataSourceProvider =
        b.a.a_2.a(WifiRepositoryFactory.create(apiServiceProvider));
    // Fully qualified because the imported WifiRepositoryFactory, used just above, is a different
    // class.
    this.domainRepositoryProvider =
        b.a.a_2.a(
            com.talvovan.speedtest.di.module.WifiRepositoryFactory.create(
                builder.dataModule, remoteDataSourceProvider));
    // Must precede preferencesProvider and serviceConfigProvider, which both take it.
    this.contextProvider = ContextFactory.create(builder.dataModule);
    this.preferencesProvider =
        b.a.a_2.a(NetworkCheckerFactory.create(contextProvider));
    this.useCaseProvider = WifiByIndexUseCaseProvider.create(domainRepositoryProvider);
    // schedulerProvider feeds remoteProvider, executorProvider feeds cacheProvider, and both feed
    // boardProvider, which boardRepositoryProvider takes.
    this.schedulerProvider =
        b.a.a_2.a(JobExecutorProvider.getInstance());
    this.remoteProvider =
        b.a.a_2.a(
            ThreadExecutorFactory.create(builder.dataModule, schedulerProvider));
    this.executorProvider =
        b.a.a_2.a(UiPostExecutionThreadProvider.getInstance());
    this.cacheProvider =
        b.a.a_2.a(
            PostExecutionThreadFactory.create(
                builder.dataModule, executorProvider));
    this.boardProvider =
        b.a.a_2.a(
            SubscribeWithSchedulersFactory.create(remoteProvider, cacheProvider));
    // Not passed through b.a.a_2.a, unlike its inputs; getBoardRepository calls b() on this
    // factory directly.
    this.boardRepositoryProvider =
        UseCaseExecutorFactory.create(builder.dataModule, boardProvider);
    this.serviceConfigProvider =
        b.a.a_2.a(AppPreferencesFactory.create(contextProvider));
    // Needs all five of its providers already assigned; argument order follows
    // SpeedTestIntentService_MembersInjector.create.
    this.serviceInjector =
        SpeedTestIntentService_MembersInjector.create(
            domainRepositoryProvider, preferencesProvider, useCaseProvider,
            boardRepositoryProvider, serviceConfigProvider);
    this.trackerProvider = b.a.a_2.a(ClockFactory.getInstance());
    this.imageLoaderProvider =
        b.a.a_2.a(ImageLoaderProvider.create(builder.boardModule));
    this.imageOptionsProvider =
        b.a.a_2.a(DisplayOptionsProvider.create(builder.boardModule));
  }

  @Override
  public void inject(SpeedTestIntentService service) {
    serviceInjector.a(service);
  }

  /**
   * Getter names differ from their types; getPreferences returns the NetworkChecker, getTracker
   * the Clock. Match by return type.
   */
  @Override
  public NetworkChecker getPreferences() {
    return preferencesProvider.b();
  }

  @Override
  public WifiRepository getSpeedTestRepository() {
    return domainRepositoryProvider.b();
  }

  @Override
  public Context getContext() {
    return contextProvider.b();
  }

  @Override
  public io.realm.r getRealm() {
    return realmProvider.b();
  }

  @Override
  public Clock getTracker() {
    return trackerProvider.b();
  }

  @Override
  public com.b.a.b.d_2 getImageLoader() {
    return imageLoaderProvider.b();
  }

  @Override
  public com.b.a.b.c_2 getImageLoaderOptions() {
    return imageOptionsProvider.b();
  }

  @Override
  public SchedulingTransformer getBoardRepository() {
    return boardRepositoryProvider.b();
  }

  @Override
  public AppPreferences getServiceConfig() {
    return serviceConfigProvider.b();
  }

  public static final class Builder {
    private AppModule dataModule;

    private ImageLoaderModule boardModule;

    private Builder() {}

    /**
     * Both modules are required; a missing one throws IllegalStateException with its canonical
     * class name followed by " must be set".
     */
    public AppComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (boardModule == null) {
        throw new IllegalStateException(
            ImageLoaderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setDataModule(AppModule dataModule) {
      this.dataModule = b.a.d_2.a(dataModule);
      return this;
    }

    public Builder setBoardModule(ImageLoaderModule boardModule) {
      this.boardModule = b.a.d_2.a(boardModule);
      return this;
    }
  }
}
