/*
 * Wires the app-wide object graph. The Builder collects both modules, and the private constructor
 * runs initialize once, which chains providers so each receives the ones it depends on. One chain
 * leads from the Realm configuration and mapper to the WifiRepository; another leads from the
 * executors to the SchedulingTransformer. Most providers are wrapped in DoubleCheck, so their
 * object is made on the first get() and then reused by this component. SpeedTestIntentService is
 * the one type filled through inject; everything else leaves through getters.
 */
package com.talvovan.speedtest.di.component;

import android.content.Context;

import com.talvovan.speedtest.board.module.DisplayOptionsProvider;
import com.talvovan.speedtest.board.module.ImageLoaderModule;
import com.talvovan.speedtest.board.module.ImageLoaderProvider;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.settings.AppPreferencesFactory;
import com.talvovan.speedtest.repository.WifiDataSource;
import com.talvovan.speedtest.repository.WifiRepositoryFactory;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;

/**
 * Root component built from an AppModule and an ImageLoaderModule. Dependent components read its
 * objects through the AppComponent getters, each of which calls get() on the matching provider
 * field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is set once in initialize and never reassigned; the getters and the
   * service injector only read them afterward.
   */
  private Provider<RealmConfiguration> realmProvider;

  private Provider<WifiMapper> jsonProvider;

  private Provider<RealmWifiDataSource> apiProvider;

  private Provider<WifiDataSource> apiServiceProvider;

  private Provider<WifiRepositoryImpl> remoteDataSourceProvider;

  private Provider<WifiRepository> domainRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<NetworkChecker> networkCheckerProvider;

  private Provider<WifiByIndexUseCase> useCaseProvider;

  private Provider<JobExecutor> schedulerProvider;

  private Provider<BackgroundExecutor> remoteProvider;

  private Provider<UiPostExecutionThread> executorProvider;

  private Provider<SchedulerProvider> cacheProvider;

  private Provider<SubscribeWithSchedulers> boardProvider;

  private Provider<SchedulingTransformer> boardRepositoryProvider;

  private Provider<AppPreferences> serviceConfigProvider;

  /**
   * Fills SpeedTestIntentService's members from five of this component's providers.
   */
  private MembersInjector<SpeedTestIntentService> serviceInjector;

  private Provider<Clock> clockProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<DisplayImageOptions> imageOptionsProvider;

  private DaggerAppComponent(Builder builder) {
    // The assert runs only when Java assertions are enabled; build never passes a null builder
    // anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. Each create call stores the provider references it
   * is given, so using a field before its own assignment would pass null into the chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Realm configuration comes from the AppModule and is cached, so the data source built on
    // it always sees one configuration.
    this.realmProvider = DoubleCheck.provider(RealmFactory.create(builder.dataModule));
    // The mapper gets a no-op members injector, so nothing is injected into its fields after
    // construction.
    this.jsonProvider =
        DoubleCheck.provider(WifiMapperFactory.create(MembersInjectors.noOp()));
    this.apiProvider =
        DoubleCheck.provider(
            RealmWifiDataSourceFactory.create(realmProvider, jsonProvider));
    // Data path: the Realm data source becomes a WifiDataSource through the AppModule, then a
    // WifiRepositoryImpl, then the WifiRepository the getters and use case receive.
    this.apiServiceProvider =
        DoubleCheck.provider(ApiFactory.create(builder.dataModule, apiProvider));
    this.remoteDataSourceProvider =
        DoubleCheck.provider(WifiRepositoryFactory.create(apiServiceProvider));
    // This WifiRepositoryFactory is fully qualified because a class of that name from the
    // repository package is already imported.
    this.domainRepositoryProvider =
        DoubleCheck.provider(
            com.talvovan.speedtest.di.module.WifiRepositoryFactory.create(
                builder.dataModule, remoteDataSourceProvider));
    // Must precede networkCheckerProvider and serviceConfigProvider, which both take it.
    this.contextProvider = ContextFactory.create(builder.dataModule);
    this.networkCheckerProvider =
        DoubleCheck.provider(NetworkCheckerFactory.create(contextProvider));
    // Not wrapped in DoubleCheck, so this component keeps no use case instance; each user obtains
    // it from the factory.
    this.useCaseProvider = WifiByIndexUseCaseProvider.create(domainRepositoryProvider);
    // Scheduler chain: a JobExecutor becomes the BackgroundExecutor through the AppModule, a
    // UiPostExecutionThread becomes the SchedulerProvider, and both join in
    // SubscribeWithSchedulers.
    this.schedulerProvider =
        DoubleCheck.provider(JobExecutorProvider.getInstance());
    this.remoteProvider =
        DoubleCheck.provider(
            ThreadExecutorFactory.create(builder.dataModule, schedulerProvider));
    this.executorProvider =
        DoubleCheck.provider(UiPostExecutionThreadProvider.getInstance());
    this.cacheProvider =
        DoubleCheck.provider(
            PostExecutionThreadFactory.create(
                builder.dataModule, executorProvider));
    this.boardProvider =
        DoubleCheck.provider(
            SubscribeWithSchedulersFactory.create(remoteProvider, cacheProvider));
    // Not passed through DoubleCheck.provider, unlike its inputs; getBoardRepository calls get() on this
    // factory directly.
    this.boardRepositoryProvider =
        UseCaseExecutorFactory.create(builder.dataModule, boardProvider);
    // AppPreferences is built from the same Context provider as the NetworkChecker and cached.
    this.serviceConfigProvider =
        DoubleCheck.provider(AppPreferencesFactory.create(contextProvider));
    // Among the five providers are the uncached use case and SchedulingTransformer providers, next
    // to three cached ones.
    this.serviceInjector =
        SpeedTestIntentService_MembersInjector.create(
            domainRepositoryProvider, networkCheckerProvider, useCaseProvider,
            boardRepositoryProvider, serviceConfigProvider);
    // The clock and the two image objects depend on no other provider here; both image objects
    // come from the ImageLoaderModule.
    this.clockProvider = DoubleCheck.provider(ClockFactory.getInstance());
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageLoaderProvider.create(builder.boardModule));
    this.imageOptionsProvider =
        DoubleCheck.provider(DisplayOptionsProvider.create(builder.boardModule));
  }

  @Override
  public void inject(SpeedTestIntentService service) {
    // Cached providers hand the same repository, checker and preferences to every service this
    // component injects.
    serviceInjector.injectMembers(service);
  }

  /**
   * Some getter names differ from their types; match by return type.
   */
  @Override
  public NetworkChecker getNetworkChecker() {
    return networkCheckerProvider.get();
  }

  @Override
  public WifiRepository getSpeedTestRepository() {
    return domainRepositoryProvider.get();
  }

  @Override
  public Context getContext() {
    // contextProvider is not cached here, so each call goes through ContextFactory to the
    // AppModule.
    return contextProvider.get();
  }

  @Override
  public RealmConfiguration getRealm() {
    // Returns the cached configuration, the same object the Realm data source was built on.
    return realmProvider.get();
  }

  @Override
  public Clock getClock() {
    return clockProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public DisplayImageOptions getImageLoaderOptions() {
    return imageOptionsProvider.get();
  }

  @Override
  public SchedulingTransformer getBoardRepository() {
    return boardRepositoryProvider.get();
  }

  @Override
  public AppPreferences getServiceConfig() {
    return serviceConfigProvider.get();
  }

  /**
   * Collects the two modules; both setters must be called before build.
   */
  public static final class Builder {
    private AppModule dataModule;

    private ImageLoaderModule boardModule;

    /**
     * Private so that instances come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * The modules are checked in order, so with both missing the AppModule message is the one
     * thrown.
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
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here instead of in build.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Setters return this for chaining; calling one twice keeps the later module.
     */
    public Builder setBoardModule(ImageLoaderModule boardModule) {
      this.boardModule = Preconditions.checkNotNull(boardModule);
      return this;
    }
  }
}
