package com.talvovan.speedtest.board.component;

import android.content.Context;

import com.talvovan.speedtest.board.module.BoardModule;
import com.talvovan.speedtest.board.module.BoardRepositoryProvider;
import com.talvovan.speedtest.board.module.CacheModule;
import com.talvovan.speedtest.board.module.CacheRepositoryProvider;
import com.talvovan.speedtest.board.module.DomainAdapterAProvider;
import com.talvovan.speedtest.board.module.DomainAdapterBProvider;
import com.talvovan.speedtest.board.module.DomainModule;
import com.talvovan.speedtest.board.module.HttpClientProvider;
import com.talvovan.speedtest.board.module.PersistenceModule;
import com.talvovan.speedtest.board.module.PersistenceProvider;
import com.talvovan.speedtest.board.module.PostWebServiceProvider;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.domain.usecase.GetPostsUseCase;
import com.lordavio.board.domain.usecase.BoardRepositoryFactory;
import com.lordavio.board.domain.usecase.GetPostUseCase;
import com.lordavio.board.domain.usecase.BoardUseCaseFactory;
import com.lordavio.board.persistance.net.PostWebService;
import com.lordavio.board.persistance.post.mapping.PostMapper;
import com.lordavio.board.persistance.post.mapping.PostMapperFactory;
import com.lordavio.board.persistance.notified.NotifiedPostRepository;
import com.lordavio.board.persistance.notified.NotifiedPostRepositoryFactory;
import com.lordavio.board.persistance.notified.store.NotifiedPostStore;
import com.lordavio.board.persistance.notified.store.RealmNotifiedPostStore;
import com.lordavio.board.persistance.notified.store.RealmNotifiedPostStoreFactory;
import com.lordavio.board.persistance.notified.mapping.NotifiedPostMapper;
import com.lordavio.board.persistance.notified.mapping.NotifiedPostMapperFactory;
import com.lordavio.board.persistance.post.repository.PostRepository;
import com.lordavio.board.persistance.post.repository.PostRepositoryFactory;
import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.PostSourceContract;
import com.lordavio.board.persistance.post.source.realm.RealmPostSource;
import com.lordavio.board.persistance.post.source.realm.RealmPostSourceFactory;
import com.lordavio.board.persistance.post.source.realm.mapper.RealmPostMapper;
import com.lordavio.board.persistance.post.source.realm.mapper.RealmPostMapperFactory;
import com.lordavio.pagination.PageLoaderState;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.time.Clock;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;

/**
 * Board object graph built from four modules plus an AppComponent. The AppComponent supplies the
 * realm, the Clock, the Context and the pass-through bindings.
 */
public final class DaggerBoardComponent implements BoardComponent {
  private Provider<DisplayImageOptions> imageLoaderProvider;

  private Provider<ImageLoader> picassoProvider;

  private Provider<SchedulingTransformer> networkProvider;

  private Provider<Clock> apiProvider;

  private Provider<NotifiedPostStore> postRepositoryProvider;

  private Provider<NotifiedPostRepository> postDataStoreProvider;

  private Provider<NotifiedPostRepositoryContract> boardRequestProvider;

  private Provider<GetPostsUseCase> boardRepositoryProvider;

  private Provider<PageLoaderState> eventBusProvider;

  private Provider<RealmConfiguration> realmProvider;

  private Provider<NotifiedPostMapper> localPostStoreProvider;

  private Provider<RealmPostMapper> notifiedPostMapperProvider;

  private Provider<PostWebService> postWebServiceProvider;

  private Provider<RealmNotifiedPostStore> remotePostDataSourceProvider;

  private Provider<GetPostUseCase> boardUseCaseProvider;

  private Provider<PostMapper> webServiceFactoryProvider;

  private Provider<RealmPostSource> notifiedPostStoreProvider;

  private Provider<PostSource> notifiedPostLocalProvider;

  private Provider<PostSourceContract> notifiedPostRemoteProvider;

  private Provider<PostRepository> notifiedPostRepositoryProvider;

  private Provider<PostRepositoryContract> boardPostRepositoryProvider;

  private Provider<AppPreferences> analyticsProvider;

  private Provider<Context> contextProvider;

  private DaggerBoardComponent(DaggerBoardComponentBuilder builder) {
    // Checked only when assertions are enabled; build() always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static DaggerBoardComponentBuilder builder() {
    return new DaggerBoardComponentBuilder();
  }

  /**
   * Order matters here. Each factory receives provider fields as arguments, and a field read
   * before its assignment is still null. Keep each provider's line above every line that uses it.
   */
  private void initialize(DaggerBoardComponentBuilder builder) {
    // Reads builder.appComponent once at construction. build() has already rejected a null one.
    this.realmProvider = new RealmProvider(this, builder);
    this.localPostStoreProvider = DoubleCheck.provider(NotifiedPostMapperFactory.create(MembersInjectors.noOp()));
    this.apiProvider = new ApiProvider(this, builder);
    this.remotePostDataSourceProvider = DoubleCheck.provider(RealmNotifiedPostStoreFactory.create(realmProvider, localPostStoreProvider, apiProvider));
    // builder.boardModule is never null here, because build() creates a default PersistenceModule.
    this.postRepositoryProvider = DoubleCheck.provider(PersistenceProvider.create(builder.boardModule, remotePostDataSourceProvider));
    this.postDataStoreProvider = DoubleCheck.provider(NotifiedPostRepositoryFactory.create(postRepositoryProvider));
    // boardAppModule likewise defaults to a new DomainModule in build().
    this.boardRequestProvider = DoubleCheck.provider(DomainAdapterAProvider.create(builder.boardAppModule, postDataStoreProvider));
    this.boardRepositoryProvider = DoubleCheck.provider(BoardRepositoryFactory.create(boardRequestProvider));
    this.notifiedPostMapperProvider = DoubleCheck.provider(RealmPostMapperFactory.create(MembersInjectors.noOp()));
    this.contextProvider = new ContextProvider(this, builder);
    // networkModule and dataModule have no default, and build() throws unless both were set.
    this.eventBusProvider = DoubleCheck.provider(HttpClientProvider.create(builder.networkModule, contextProvider, apiProvider));
    this.notifiedPostStoreProvider = DoubleCheck.provider(RealmPostSourceFactory.create(MembersInjectors.noOp(), realmProvider, notifiedPostMapperProvider, eventBusProvider));
    this.notifiedPostLocalProvider = DoubleCheck.provider(CacheRepositoryProvider.create(builder.networkModule, notifiedPostStoreProvider));
    this.postWebServiceProvider = DoubleCheck.provider(PostWebServiceProvider.create(builder.dataModule));
    this.webServiceFactoryProvider = DoubleCheck.provider(PostMapperFactory.create(MembersInjectors.noOp()));
    this.notifiedPostRemoteProvider = DoubleCheck.provider(BoardRepositoryProvider.create(builder.dataModule, postWebServiceProvider, webServiceFactoryProvider));
    this.notifiedPostRepositoryProvider = DoubleCheck.provider(PostRepositoryFactory.create(notifiedPostLocalProvider, notifiedPostRemoteProvider));
    this.boardPostRepositoryProvider = DoubleCheck.provider(DomainAdapterBProvider.create(builder.boardAppModule, notifiedPostRepositoryProvider));
    this.boardUseCaseProvider = DoubleCheck.provider(BoardUseCaseFactory.create(boardPostRepositoryProvider));
    // These four wrap AppComponent directly. Unlike the factories above, they are not passed
    // through DoubleCheck.provider, so each get() call asks AppComponent again.
    this.networkProvider = new NetworkProvider(this, builder);
    this.imageLoaderProvider = new ImageLoaderProvider(this, builder);
    this.picassoProvider = new PicassoProvider(this, builder);
    this.analyticsProvider = new AnalyticsProvider(this, builder);
  }

  /**
   * Each accessor calls get() on its provider field, so none may run before initialize() finishes.
   * The constructor guarantees that.
   */
  @Override public GetPostsUseCase boardRepository() {
    return boardRepositoryProvider.get();
  }

  @Override public GetPostUseCase boardUseCase() {
    return boardUseCaseProvider.get();
  }

  @Override public SchedulingTransformer network() {
    return networkProvider.get();
  }

  @Override public DisplayImageOptions imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override public ImageLoader picasso() {
    return picassoProvider.get();
  }

  @Override public Clock api() {
    return apiProvider.get();
  }

  @Override public PostRepositoryContract boardPostRepository() {
    return boardPostRepositoryProvider.get();
  }

  @Override public NotifiedPostRepositoryContract boardDomain() {
    return boardRequestProvider.get();
  }

  @Override public AppPreferences analytics() {
    return analyticsProvider.get();
  }

  /**
   * Collects the modules before the graph is built. The persistence and domain modules are
   * optional; the cache module, the board module and the AppComponent are required.
   */
  public static final class DaggerBoardComponentBuilder {
    private PersistenceModule boardModule;

    private DomainModule boardAppModule;

    private CacheModule networkModule;

    private BoardModule dataModule;

    /**
     * Package-private so the provider classes in this package can read it when they are
     * constructed.
     */
    AppComponent appComponent;

    private DaggerBoardComponentBuilder() {}

    /**
     * Fills in the two optional modules first. It then throws IllegalStateException naming the
     * first missing required piece, checking the cache module, the board module and the
     * AppComponent in that order.
     */
    public BoardComponent build() {
      if (boardModule == null) {
        this.boardModule = new PersistenceModule();
      }
      if (boardAppModule == null) {
        this.boardAppModule = new DomainModule();
      }
      if (networkModule == null) {
        throw new IllegalStateException(CacheModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(BoardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed over, and its fields are read during initialize().
      return new DaggerBoardComponent(this);
    }

    public DaggerBoardComponentBuilder networkModule(CacheModule networkModule) {
      // Returns this so calls chain. A later call replaces the earlier value.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public DaggerBoardComponentBuilder dataModule(BoardModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public DaggerBoardComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
