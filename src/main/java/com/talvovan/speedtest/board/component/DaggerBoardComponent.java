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
import com.lordavio.board.domain.repository.BoardDomain;
import com.lordavio.board.domain.repository.BoardPostRepository;
import com.lordavio.board.domain.usecase.BoardRepository;
import com.lordavio.board.domain.usecase.BoardRepositoryFactory;
import com.lordavio.board.domain.usecase.BoardUseCase;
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

/**
 * Board object graph built from four modules plus an AppComponent. The AppComponent supplies the
 * realm, the Clock, the Context and the pass-through bindings.
 */
public final class DaggerBoardComponent implements BoardComponent {
  private d.a.a_2<com.b.a.b.c_2> imageLoaderProvider;

  private d.a.a_2<com.b.a.b.d_2> picassoProvider;

  private d.a.a_2<SchedulingTransformer> networkProvider;

  private d.a.a_2<Clock> apiProvider;

  private d.a.a_2<NotifiedPostStore> postRepositoryProvider;

  private d.a.a_2<NotifiedPostRepository> postDataStoreProvider;

  private d.a.a_2<BoardDomain> boardRequestProvider;

  private d.a.a_2<BoardRepository> boardRepositoryProvider;

  private d.a.a_2<PageLoaderState> eventBusProvider;

  private d.a.a_2<io.realm.r> realmProvider;

  private d.a.a_2<NotifiedPostMapper> localPostStoreProvider;

  private d.a.a_2<RealmPostMapper> notifiedPostMapperProvider;

  private d.a.a_2<PostWebService> postWebServiceProvider;

  private d.a.a_2<RealmNotifiedPostStore> remotePostDataSourceProvider;

  private d.a.a_2<BoardUseCase> boardUseCaseProvider;

  private d.a.a_2<PostMapper> webServiceFactoryProvider;

  private d.a.a_2<RealmPostSource> notifiedPostStoreProvider;

  private d.a.a_2<PostSource> notifiedPostLocalProvider;

  private d.a.a_2<PostSourceContract> notifiedPostRemoteProvider;

  private d.a.a_2<PostRepository> notifiedPostRepositoryProvider;

  private d.a.a_2<BoardPostRepository> boardPostRepositoryProvider;

  private d.a.a_2<AppPreferences> analyticsProvider;

  private d.a.a_2<Context> contextProvider;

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
    this.localPostStoreProvider = b.a.a_2.a(NotifiedPostMapperFactory.create(b.a.c_2.a()));
    this.apiProvider = new ApiProvider(this, builder);
    this.remotePostDataSourceProvider = b.a.a_2.a(RealmNotifiedPostStoreFactory.create(realmProvider, localPostStoreProvider, apiProvider));
    // builder.boardModule is never null here, because build() creates a default PersistenceModule.
    this.postRepositoryProvider = b.a.a_2.a(PersistenceProvider.create(builder.boardModule, remotePostDataSourceProvider));
    this.postDataStoreProvider = b.a.a_2.a(NotifiedPostRepositoryFactory.create(postRepositoryProvider));
    // boardAppModule likewise defaults to a new DomainModule in build().
    this.boardRequestProvider = b.a.a_2.a(DomainAdapterAProvider.create(builder.boardAppModule, postDataStoreProvider));
    this.boardRepositoryProvider = b.a.a_2.a(BoardRepositoryFactory.create(boardRequestProvider));
    this.notifiedPostMapperProvider = b.a.a_2.a(RealmPostMapperFactory.create(b.a.c_2.a()));
    this.contextProvider = new ContextProvider(this, builder);
    // networkModule and dataModule have no default, and build() throws unless both were set.
    this.eventBusProvider = b.a.a_2.a(HttpClientProvider.create(builder.networkModule, contextProvider, apiProvider));
    this.notifiedPostStoreProvider = b.a.a_2.a(RealmPostSourceFactory.create(b.a.c_2.a(), realmProvider, notifiedPostMapperProvider, eventBusProvider));
    this.notifiedPostLocalProvider = b.a.a_2.a(CacheRepositoryProvider.create(builder.networkModule, notifiedPostStoreProvider));
    this.postWebServiceProvider = b.a.a_2.a(PostWebServiceProvider.create(builder.dataModule));
    this.webServiceFactoryProvider = b.a.a_2.a(PostMapperFactory.create(b.a.c_2.a()));
    this.notifiedPostRemoteProvider = b.a.a_2.a(BoardRepositoryProvider.create(builder.dataModule, postWebServiceProvider, webServiceFactoryProvider));
    this.notifiedPostRepositoryProvider = b.a.a_2.a(PostRepositoryFactory.create(notifiedPostLocalProvider, notifiedPostRemoteProvider));
    this.boardPostRepositoryProvider = b.a.a_2.a(DomainAdapterBProvider.create(builder.boardAppModule, notifiedPostRepositoryProvider));
    this.boardUseCaseProvider = b.a.a_2.a(BoardUseCaseFactory.create(boardPostRepositoryProvider));
    // These four wrap AppComponent directly. Unlike the factories above, they are not passed
    // through b.a.a_2.a, so each b() call asks AppComponent again.
    this.networkProvider = new NetworkProvider(this, builder);
    this.imageLoaderProvider = new ImageLoaderProvider(this, builder);
    this.picassoProvider = new PicassoProvider(this, builder);
    this.analyticsProvider = new AnalyticsProvider(this, builder);
  }

  /**
   * Each accessor calls b() on its provider field, so none may run before initialize() finishes.
   * The constructor guarantees that.
   */
  @Override public BoardRepository boardRepository() {
    return boardRepositoryProvider.b();
  }

  @Override public BoardUseCase boardUseCase() {
    return boardUseCaseProvider.b();
  }

  @Override public SchedulingTransformer network() {
    return networkProvider.b();
  }

  @Override public com.b.a.b.c_2 imageLoader() {
    return imageLoaderProvider.b();
  }

  @Override public com.b.a.b.d_2 picasso() {
    return picassoProvider.b();
  }

  @Override public Clock api() {
    return apiProvider.b();
  }

  @Override public BoardPostRepository boardPostRepository() {
    return boardPostRepositoryProvider.b();
  }

  @Override public BoardDomain boardDomain() {
    return boardRequestProvider.b();
  }

  @Override public AppPreferences analytics() {
    return analyticsProvider.b();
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
      this.networkModule = b.a.d_2.a(networkModule);
      return this;
    }

    public DaggerBoardComponentBuilder dataModule(BoardModule dataModule) {
      this.dataModule = b.a.d_2.a(dataModule);
      return this;
    }

    public DaggerBoardComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.d_2.a(appComponent);
      return this;
    }
  }
}
