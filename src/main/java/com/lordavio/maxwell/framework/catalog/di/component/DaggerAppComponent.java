package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

import com.lordavio.mapping.BiMapper;
import com.lordavio.mapping.Mapper;
import com.lordavio.pagination.PageLoaderState;
import com.lordavio.net.BackgroundExecutor;
import com.lordavio.net.SchedulerProvider;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.maxwell.framework.catalog.OnUpgradeReceiver;
import com.lordavio.maxwell.framework.catalog.data.CatalogRepositoryFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.CatalogRepositoryImpl;
import com.lordavio.maxwell.framework.catalog.data.cache.CachedCatalogApp;
import com.lordavio.maxwell.framework.catalog.data.cache2.CatalogCache;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCache;
import com.lordavio.maxwell.framework.catalog.data.cache.RealmCatalogCacheFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityFactory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogEntityMapperFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.EntityMapper;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.EntityMapperFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.ResponseMapperFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.executor.CatalogExecutorFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.executor.Executor;
import com.lordavio.maxwell.framework.catalog.data.loader.CacheRefresher;
import com.lordavio.maxwell.framework.catalog.data.source.loader.CacheRefresherFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.source.loader.CachedAppsLoader;
import com.lordavio.maxwell.framework.catalog.data.source.loader.CachedAppsLoaderFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.source.loader.CatalogAppsLoader;
import com.lordavio.maxwell.framework.catalog.data.source.loader.ConcatAppsLoaderFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDao;
import com.lordavio.maxwell.framework.catalog.data.store.CatalogLoader;
import com.lordavio.maxwell.framework.catalog.data.store.CatalogRemoteDataSourceFactory_Factory;
import com.lordavio.maxwell.framework.catalog.data.resource.ResourceReader;
import com.lordavio.maxwell.framework.catalog.di.module.AppContextModule;
import com.lordavio.maxwell.framework.catalog.di.module.AppContextModule_ContextProviderFactory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogApiProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogAppMapperProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogBindingModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogEntityMapperProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogLocalSourceProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRemoteSourceProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRepositoryBindingProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRepositoryProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogStoreProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogUseCaseProvider_Factory;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogUseCaseRepositoryProvider_Factory;
import com.lordavio.maxwell.framework.catalog.domain.executor.AppRepositoryImpl;
import com.lordavio.maxwell.framework.catalog.domain.executor.CatalogAppRepositoryFactory_Factory;
import com.lordavio.maxwell.framework.catalog.domain.executor.CatalogRemoteFactory_Factory;
import com.lordavio.maxwell.framework.catalog.domain.executor.PostExecutionThread;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;
import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepository;
import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepositoryFactory_Factory;
import com.lordavio.maxwell.framework.catalog.domain.usecase.CatalogUseCase;
import com.lordavio.maxwell.framework.catalog.domain.usecase.CatalogUseCaseFactory_Factory;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCaseFactory_Factory;

/**
 * Root component holding the catalog's shared graph, and activity components read its accessors.
 * It is built only through builder(), which requires appModule and catalogModule.
 */
public final class DaggerAppComponent implements AppComponent {
  private d.a.a_2<Context> contextProvider;

  private d.a.a_2<Executor> catalogCacheProvider;

  private d.a.a_2<BackgroundExecutor> httpClientProvider;

  private d.a.a_2<PostExecutionThread> catalogRemoteProvider;

  private d.a.a_2<SchedulerProvider> loggerProvider;

  private d.a.a_2<AppRepositoryImpl> catalogAppRepositoryProvider;

  private d.a.a_2<SchedulingTransformer> apiClientProvider;

  private d.a.a_2<PageLoaderState> responseValidatorProvider;

  private d.a.a_2<AppEntityFactory> entityFactoryProvider;

  private d.a.a_2<BiMapper<CachedCatalogApp, CatalogAppEntity>> entityMapperProvider;

  private d.a.a_2<RealmCatalogCache> catalogLocalStoreProvider;

  private d.a.a_2<CatalogCache> catalogDataSourceProvider;

  private d.a.a_2<CachedAppsLoader> catalogWebServiceProvider;

  private d.a.a_2<ResourceReader> catalogDbHelperProvider;

  private d.a.a_2<CatalogLoader> catalogDaoProvider;

  private d.a.a_2<CatalogDao> catalogCacheStoreProvider;

  private d.a.a_2<CatalogAppsLoader> remoteCatalogSourceProvider;

  private d.a.a_2<CacheRefresher> remoteCatalogFetcherProvider;

  private d.a.a_2<EntityMapper> catalogEntityMapperProvider;

  private d.a.a_2<Mapper<CatalogAppEntity, CatalogApp>> entityToModelMapperProvider;

  private d.a.a_2<CatalogRepositoryImpl> catalogRepositoryProvider;

  private d.a.a_2<CatalogMapper> catalogMapperProvider;

  private d.a.a_2<CatalogUseCase> catalogUseCaseProvider;

  private d.a.a_2<AppRepository> appRepositoryProvider;

  private d.a.a_2<SettingsUseCase> settingsUseCaseProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters throughout. Every factory receives provider fields by value, so each field
    // must be assigned before the first factory that takes it. contextProvider comes first because
    // catalogLocalStoreProvider depends on it.
    this.contextProvider =
        b.a.a_2.a(AppContextModule_ContextProviderFactory.create(builder.appModule));
    this.catalogCacheProvider =
        b.a.a_2.a(CatalogExecutorFactory_Factory.create());
    // Needs catalogCacheProvider from the line above.
    this.httpClientProvider =
        b.a.a_2.a(CatalogApiProvider_Factory.create(builder.gsonModule, catalogCacheProvider));
    this.catalogRemoteProvider = b.a.a_2.a(CatalogRemoteFactory_Factory.create());
    // Built from catalogRemoteProvider, which must already be set.
    this.loggerProvider =
        b.a.a_2.a(CatalogUseCaseProvider_Factory.create(builder.gsonModule, catalogRemoteProvider));
    // Combines httpClientProvider and loggerProvider, so both must precede it.
    this.catalogAppRepositoryProvider =
        b.a.a_2.a(CatalogAppRepositoryFactory_Factory.create(httpClientProvider, loggerProvider));
    // Backs apiClient(), which the activity component's ApiClientProvider reads.
    this.apiClientProvider =
        b.a.a_2.a(
            CatalogRepositoryBindingProvider_Factory.create(
                builder.gsonModule, catalogAppRepositoryProvider));

    // Uses only builder.catalogModule, but it must stay ahead of catalogWebServiceProvider, which
    // takes it.
    this.responseValidatorProvider =
        b.a.a_2.a(CatalogStoreProvider_Factory.create(builder.catalogModule));

    // entityFactoryProvider, entityMapperProvider, catalogLocalStoreProvider and
    // catalogDataSourceProvider form a chain, each feeding the next; keep this sequence.
    this.entityFactoryProvider =
        b.a.a_2.a(
            CatalogEntityMapperFactory_Factory.create(
                b.a.c_2.<AppEntityFactory>a()));
    this.entityMapperProvider =
        b.a.a_2.a(
            CatalogEntityMapperProvider_Factory.create(builder.catalogModule, entityFactoryProvider));
    this.catalogLocalStoreProvider =
        b.a.a_2.a(
            RealmCatalogCacheFactory_Factory.create(contextProvider, entityMapperProvider));
    this.catalogDataSourceProvider =
        b.a.a_2.a(
            CatalogRemoteSourceProvider_Factory.create(
                builder.catalogModule, catalogLocalStoreProvider));
    // Needs responseValidatorProvider and catalogDataSourceProvider from above.
    this.catalogWebServiceProvider =
        b.a.a_2.a(
            CachedAppsLoaderFactory_Factory.create(
                b.a.c_2.<CachedAppsLoader>a(),
                responseValidatorProvider,
                catalogDataSourceProvider));
    // Start of the second chain: catalogDbHelperProvider, catalogDaoProvider,
    // catalogCacheStoreProvider and remoteCatalogSourceProvider, each feeding the next.
    this.catalogDbHelperProvider =
        b.a.a_2.a(
            CatalogLocalSourceProvider_Factory.create(builder.catalogModule));
    // The response mapper factory is created inline here and is not kept in any field.
    this.catalogDaoProvider =
        b.a.a_2.a(
            CatalogRemoteDataSourceFactory_Factory.create(
                catalogDbHelperProvider, ResponseMapperFactory_Factory.create()));
    this.catalogCacheStoreProvider =
        b.a.a_2.a(
            CatalogRepositoryProvider_Factory.create(
                builder.catalogModule, catalogDaoProvider));

    // Assigned without the b.a.a_2.a wrapper that most neighbours use. It is passed directly to
    // the cache refresher factory below.
    this.remoteCatalogSourceProvider =
        ConcatAppsLoaderFactory_Factory.create(catalogCacheStoreProvider);
    // Joins the cached-loader chain and the second chain, so both must be complete before this
    // line.
    this.remoteCatalogFetcherProvider =
        b.a.a_2.a(
            CacheRefresherFactory_Factory.create(
                catalogWebServiceProvider, remoteCatalogSourceProvider));

    // Also left unwrapped, and within this class it is read only by entityToModelMapperProvider.
    this.catalogEntityMapperProvider =
        EntityMapperFactory_Factory.create(b.a.c_2.<EntityMapper>a());
    this.entityToModelMapperProvider =
        b.a.a_2.a(
            CatalogAppMapperProvider_Factory.create(
                builder.catalogModule, catalogEntityMapperProvider));
    // Takes remoteCatalogFetcherProvider and entityToModelMapperProvider; the loader side and the
    // mapper side of the graph meet here.
    this.catalogRepositoryProvider =
        b.a.a_2.a(
            CatalogRepositoryFactory_Factory.create(
                remoteCatalogFetcherProvider, entityToModelMapperProvider));
    // catalogMapperProvider feeds all three public use-case providers below, so it must be
    // assigned before them.
    this.catalogMapperProvider =
        b.a.a_2.a(
            CatalogUseCaseRepositoryProvider_Factory.create(
                builder.catalogModule, catalogRepositoryProvider));

    // catalogUseCase, appRepository and settingsUseCase are all built from the same
    // catalogMapperProvider.
    this.catalogUseCaseProvider = b.a.a_2.a(CatalogUseCaseFactory_Factory.create(catalogMapperProvider));

    this.appRepositoryProvider = b.a.a_2.a(AppRepositoryFactory_Factory.create(catalogMapperProvider));

    this.settingsUseCaseProvider = b.a.a_2.a(SettingsUseCaseFactory_Factory.create(catalogMapperProvider));
  }

  @Override
  public void inject(OnUpgradeReceiver target) {
    // Uses no field set in initialize and no module, so it does not depend on builder input.
    b.a.c_2.<OnUpgradeReceiver>a().a(target);
  }

  @Override
  public Context context() {
    // Accessors only read providers set in initialize, which the private constructor always runs
    // before the component is returned.
    return contextProvider.b();
  }

  @Override
  public SchedulingTransformer apiClient() {
    return apiClientProvider.b();
  }

  @Override
  public CatalogUseCase catalogUseCase() {
    return catalogUseCaseProvider.b();
  }

  @Override
  public AppRepository appRepository() {
    return appRepositoryProvider.b();
  }

  @Override
  public SettingsUseCase settingsUseCase() {
    return settingsUseCaseProvider.b();
  }

  public static final class Builder {
    private AppContextModule appModule;

    private CatalogBindingModule gsonModule;

    private CatalogModule catalogModule;

    private Builder() {}

    public AppComponent build() {
      // appModule and catalogModule have no default and must be supplied, or build() throws.
      if (appModule == null) {
        throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        // gsonModule is private and has no setter, so it is always this fresh
        // CatalogBindingModule.
        this.gsonModule = new CatalogBindingModule();
      }
      if (catalogModule == null) {
        throw new IllegalStateException(CatalogModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppContextModule appModule) {
      // build() still rejects a builder where this was never called.
      this.appModule = b.a.d_2.a(appModule);
      return this;
    }

    public Builder catalogModule(CatalogModule catalogModule) {
      this.catalogModule = b.a.d_2.a(catalogModule);
      return this;
    }
  }
}
