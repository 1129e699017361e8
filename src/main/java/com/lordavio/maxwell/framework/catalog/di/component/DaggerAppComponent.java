/*
 * Builds the application-wide object graph from three modules and serves the AppComponent
 * accessors. Builder.build checks that the context and catalog modules were supplied and defaults
 * the binding module. The constructor then runs initialize once, which assigns every Provider
 * field in dependency order, because each factory receives the already-assigned providers it reads
 * from. An executor and scheduler chain ends in apiClientProvider. Two catalog chains, one built
 * on the context and entity mappers and one on the resource reader, meet in
 * remoteCatalogFetcherProvider; that result is mapped to domain models and feeds the three use
 * cases.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

import com.lordavio.mapping.BiMapper;
import com.lordavio.mapping.Mapper;
import com.lordavio.pagination.PageLoaderState;
import com.lordavio.net.BackgroundExecutor;
import com.lordavio.net.SchedulerProvider;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.maxwell.framework.catalog.OnUpgradeReceiver;
import com.lordavio.maxwell.framework.catalog.data.CatalogRepositoryFactory;
import com.lordavio.maxwell.framework.catalog.data.CatalogRepositoryImpl;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogApp;
import com.lordavio.maxwell.framework.catalog.data.cache2.CatalogCache;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCache;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCacheFactory;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityFactory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogEntityMapperFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogEntityMapper;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.EntityMapperFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.ResponseMapperFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.cache.CatalogExecutorFactory;
import com.lordavio.maxwell.framework.catalog.data.cache.CatalogExecutor;
import com.lordavio.maxwell.framework.catalog.data.loader.CacheRefresher;
import com.lordavio.maxwell.framework.catalog.data.loader.CacheRefresherFactory;
import com.lordavio.maxwell.framework.catalog.data.loader.CacheAwareAppsLoader;
import com.lordavio.maxwell.framework.catalog.data.loader.CachedAppsLoaderFactory;
import com.lordavio.maxwell.framework.catalog.data.loader.ConcatAppsLoader;
import com.lordavio.maxwell.framework.catalog.data.loader.ConcatAppsLoaderFactory;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDao;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogRemoteDataSourceFactory;
import com.lordavio.maxwell.framework.catalog.data.resource.ResourceReader;
import com.lordavio.maxwell.framework.catalog.di.module.AppContextModule;
import com.lordavio.maxwell.framework.catalog.di.module.ContextProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogApiProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogAppMapperProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogBindingModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogEntityMapperProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogLocalSourceProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRemoteSourceProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRepositoryBindingProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRepositoryProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogStoreProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogUseCaseProvider;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogUseCaseRepositoryProvider;
import com.lordavio.net.SubscribeWithSchedulers;
import com.lordavio.net.SubscribeWithSchedulersFactory;
import com.lordavio.maxwell.framework.catalog.domain.executor.CatalogRemoteFactory_Factory;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRemote;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;
import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepository;
import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepositoryFactory_Factory;
import com.lordavio.maxwell.framework.catalog.domain.usecase.CatalogUseCase;
import com.lordavio.maxwell.framework.catalog.domain.usecase.CatalogUseCaseFactory_Factory;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCaseFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds providers rather than instances. All fields except remoteCatalogSourceProvider and
 * catalogEntityMapperProvider are wrapped in DoubleCheck, so each of those bindings is created at
 * most once per component and then shared.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Filled from builder.appModule and read by RealmCatalogCacheFactory as well as by context().
   */
  private Provider<Context> contextProvider;

  private Provider<CatalogExecutor> catalogExecutorProvider;

  private Provider<BackgroundExecutor> backgroundExecutorProvider;

  private Provider<CatalogRemote> catalogRemoteProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds a SubscribeWithSchedulers provider despite its name; apiClientProvider is its only
   * consumer here.
   */
  private Provider<SubscribeWithSchedulers> catalogAppRepositoryProvider;

  private Provider<SchedulingTransformer> apiClientProvider;

  private Provider<PageLoaderState> expiryPolicyProvider;

  private Provider<AppEntityFactory> entityFactoryProvider;

  private Provider<BiMapper<RealmCatalogApp, CatalogAppEntity>> entityMapperProvider;

  private Provider<RealmCatalogCache> catalogLocalStoreProvider;

  private Provider<CatalogCache> catalogDataSourceProvider;

  private Provider<CacheAwareAppsLoader> cacheAwareAppsLoaderProvider;

  private Provider<ResourceReader> resourceReaderProvider;

  private Provider<CatalogDao> catalogDaoProvider;

  private Provider<CatalogDataSource> catalogCacheStoreProvider;

  private Provider<ConcatAppsLoader> remoteCatalogSourceProvider;

  private Provider<CacheRefresher> remoteCatalogFetcherProvider;

  private Provider<CatalogEntityMapper> catalogEntityMapperProvider;

  private Provider<Mapper<CatalogAppEntity, CatalogApp>> entityToModelMapperProvider;

  private Provider<CatalogRepositoryImpl> catalogRepositoryProvider;

  private Provider<CatalogMapper> catalogMapperProvider;

  private Provider<CatalogUseCase> catalogUseCaseProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<SettingsUseCase> settingsUseCaseProvider;

  /**
   * Private, so instances come only from Builder.build, which has already validated or defaulted
   * every module field read by initialize.
   */
  private DaggerAppComponent(Builder builder) {
    // Only evaluated when the JVM runs with assertions enabled; build always passes this builder,
    // so it cannot fail on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wiring happens once, eagerly: factories only capture providers, and the DoubleCheck-wrapped
   * ones build nothing until their first get(). Moving an assignment above one it depends on would
   * hand a factory a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ContextProvider here is the imported di.module class, which shadows the same-package
    // ContextProvider adapter under Java's import rules.
    this.contextProvider =
        DoubleCheck.provider(ContextProvider.create(builder.appModule));
    // Takes no inputs, so it can head the executor chain that ends in apiClientProvider.
    this.catalogExecutorProvider =
        DoubleCheck.provider(CatalogExecutorFactory.create());
    // Needs catalogExecutorProvider from the line above.
    this.backgroundExecutorProvider =
        DoubleCheck.provider(CatalogApiProvider.create(builder.catalogBindingModule, catalogExecutorProvider));
    // Also input-free; it only has to precede schedulerProvider, which consumes it through the
    // binding module.
    this.catalogRemoteProvider = DoubleCheck.provider(CatalogRemoteFactory_Factory.create());
    this.schedulerProvider =
        DoubleCheck.provider(CatalogUseCaseProvider.create(builder.catalogBindingModule, catalogRemoteProvider));
    // Combines backgroundExecutorProvider and schedulerProvider, so both must precede it.
    this.catalogAppRepositoryProvider =
        DoubleCheck.provider(SubscribeWithSchedulersFactory.create(backgroundExecutorProvider, schedulerProvider));
    // End of the executor chain; apiClient(), and through ApiClientProvider the activity
    // component, receive this one cached instance.
    this.apiClientProvider =
        DoubleCheck.provider(
            CatalogRepositoryBindingProvider.create(
                builder.catalogBindingModule, catalogAppRepositoryProvider));

    // Uses only builder.catalogModule, but it must stay ahead of cacheAwareAppsLoaderProvider, which
    // takes it.
    this.expiryPolicyProvider =
        DoubleCheck.provider(CatalogStoreProvider.create(builder.catalogModule));

    // The no-op members injector means the created AppEntityFactory gets no field injection after
    // construction.
    this.entityFactoryProvider =
        DoubleCheck.provider(
            CatalogEntityMapperFactory_Factory.create(
                MembersInjectors.<AppEntityFactory>noOp()));
    // Typed as BiMapper<RealmCatalogApp, CatalogAppEntity>; it must be assigned before
    // catalogLocalStoreProvider, which takes it with the context.
    this.entityMapperProvider =
        DoubleCheck.provider(
            CatalogEntityMapperProvider.create(builder.catalogModule, entityFactoryProvider));
    // First catalog binding to use contextProvider; both of its inputs are already assigned above.
    this.catalogLocalStoreProvider =
        DoubleCheck.provider(
            RealmCatalogCacheFactory.create(contextProvider, entityMapperProvider));
    // Binds the RealmCatalogCache through catalogModule as the CatalogCache type that the
    // cache-aware loader expects.
    this.catalogDataSourceProvider =
        DoubleCheck.provider(
            CatalogRemoteSourceProvider.create(
                builder.catalogModule, catalogLocalStoreProvider));
    // Needs expiryPolicyProvider and catalogDataSourceProvider from above.
    this.cacheAwareAppsLoaderProvider =
        DoubleCheck.provider(
            CachedAppsLoaderFactory.create(
                MembersInjectors.<CacheAwareAppsLoader>noOp(),
                expiryPolicyProvider,
                catalogDataSourceProvider));
    // Start of the second chain: resourceReaderProvider, catalogDaoProvider,
    // catalogCacheStoreProvider and remoteCatalogSourceProvider, each feeding the next.
    this.resourceReaderProvider =
        DoubleCheck.provider(
            CatalogLocalSourceProvider.create(builder.catalogModule));
    // ResponseMapperFactory_Factory.create() is passed inline and uncached, and is not kept in any
    // field.
    this.catalogDaoProvider =
        DoubleCheck.provider(
            CatalogRemoteDataSourceFactory.create(
                resourceReaderProvider, ResponseMapperFactory_Factory.create()));
    // Turns the CatalogDao into the CatalogDataSource that remoteCatalogSourceProvider wraps.
    this.catalogCacheStoreProvider =
        DoubleCheck.provider(
            CatalogRepositoryProvider.create(
                builder.catalogModule, catalogDaoProvider));

    // Assigned without the DoubleCheck.provider wrapper that most neighbours use. It is passed directly to
    // the cache refresher factory below.
    this.remoteCatalogSourceProvider =
        ConcatAppsLoaderFactory.create(catalogCacheStoreProvider);
    // Joins the two catalog chains, so cacheAwareAppsLoaderProvider and
    // remoteCatalogSourceProvider must both be assigned first.
    this.remoteCatalogFetcherProvider =
        DoubleCheck.provider(
            CacheRefresherFactory.create(
                cacheAwareAppsLoaderProvider, remoteCatalogSourceProvider));

    // Like remoteCatalogSourceProvider it is not wrapped in DoubleCheck; its only consumer is the
    // cached entityToModelMapperProvider.
    this.catalogEntityMapperProvider =
        EntityMapperFactory_Factory.create(MembersInjectors.<CatalogEntityMapper>noOp());
    // Typed as Mapper<CatalogAppEntity, CatalogApp>, which converts entities into domain models
    // for the repository.
    this.entityToModelMapperProvider =
        DoubleCheck.provider(
            CatalogAppMapperProvider.create(
                builder.catalogModule, catalogEntityMapperProvider));
    // Combines the refresher with the entity-to-model mapper, so both must be assigned first.
    this.catalogRepositoryProvider =
        DoubleCheck.provider(
            CatalogRepositoryFactory.create(
                remoteCatalogFetcherProvider, entityToModelMapperProvider));
    // Exposes the CatalogRepositoryImpl as CatalogMapper; the three use-case providers below share
    // this single cached instance.
    this.catalogMapperProvider =
        DoubleCheck.provider(
            CatalogUseCaseRepositoryProvider.create(
                builder.catalogModule, catalogRepositoryProvider));

    // The three use-case providers each take only catalogMapperProvider, so their order relative
    // to one another does not matter.
    this.catalogUseCaseProvider = DoubleCheck.provider(CatalogUseCaseFactory_Factory.create(catalogMapperProvider));

    this.appRepositoryProvider = DoubleCheck.provider(AppRepositoryFactory_Factory.create(catalogMapperProvider));

    this.settingsUseCaseProvider = DoubleCheck.provider(SettingsUseCaseFactory_Factory.create(catalogMapperProvider));
  }

  @Override
  public void inject(OnUpgradeReceiver target) {
    // The no-op injector does nothing with the target, so calling inject adds no fields to the
    // receiver.
    MembersInjectors.<OnUpgradeReceiver>noOp().injectMembers(target);
  }

  @Override
  public Context context() {
    // Every accessor reads a DoubleCheck-wrapped provider, so repeated calls on one component
    // return the same object.
    return contextProvider.get();
  }

  @Override
  public SchedulingTransformer apiClient() {
    return apiClientProvider.get();
  }

  @Override
  public CatalogUseCase catalogUseCase() {
    return catalogUseCaseProvider.get();
  }

  @Override
  public AppRepository appRepository() {
    return appRepositoryProvider.get();
  }

  @Override
  public SettingsUseCase settingsUseCase() {
    return settingsUseCaseProvider.get();
  }

  /**
   * Collects modules before construction; setters return this for chaining. Each build call
   * creates a separate component with its own singletons, because the builder is never reset.
   */
  public static final class Builder {
    /**
     * Required: build throws if appContextModule was never called.
     */
    private AppContextModule appModule;

    private CatalogBindingModule catalogBindingModule;

    /**
     * Required, and read by most of the catalog bindings in initialize.
     */
    private CatalogModule catalogModule;

    private Builder() {}

    public AppComponent build() {
      // Checked before catalogModule, so a builder missing both required modules reports
      // AppContextModule.
      if (appModule == null) {
        throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
      }
      if (catalogBindingModule == null) {
        // catalogBindingModule is private and has no setter, so it is always this fresh
        // CatalogBindingModule.
        this.catalogBindingModule = new CatalogBindingModule();
      }
      if (catalogModule == null) {
        throw new IllegalStateException(CatalogModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and initialize reads its three module fields directly.
      return new DaggerAppComponent(this);
    }

    public Builder appContextModule(AppContextModule appModule) {
      // A null argument is rejected here with NullPointerException instead of surfacing later in
      // build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder catalogModule(CatalogModule catalogModule) {
      this.catalogModule = Preconditions.checkNotNull(catalogModule);
      return this;
    }
  }
}
