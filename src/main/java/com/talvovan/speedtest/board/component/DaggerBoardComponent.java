/*
 * Assembles the board object graph from an AppComponent and four modules, and serves it through
 * the BoardComponent accessors. initialize() creates every provider in dependency order: small
 * factories reading AppComponent, then DoubleCheck-wrapped factories building the notified-post
 * chain (Realm store, repository, GetPostsUseCase) and the post chain (Realm source, web service,
 * PostRepository, GetPostUseCase). Memoized providers give one instance per component; the rest
 * ask AppComponent on every call. The builder defaults two modules and requires the rest.
 */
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
import com.lordavio.board.domain.usecase.GetPostsUseCaseFactory;
import com.lordavio.board.domain.usecase.GetPostUseCase;
import com.lordavio.board.domain.usecase.GetPostUseCaseFactory;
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

public final class DaggerBoardComponent implements BoardComponent {
  private Provider<DisplayImageOptions> imageLoaderOptionsProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<SchedulingTransformer> schedulingTransformerProvider;

  private Provider<Clock> clockProvider;

  private Provider<NotifiedPostStore> notifiedPostStoreProvider;

  private Provider<NotifiedPostRepository> notifiedPostRepositoryProvider;

  private Provider<NotifiedPostRepositoryContract> notifiedPostRepositoryContractProvider;

  private Provider<GetPostsUseCase> getPostsUseCaseProvider;

  private Provider<PageLoaderState> pageLoaderStateProvider;

  private Provider<RealmConfiguration> realmProvider;

  private Provider<NotifiedPostMapper> notifiedPostMapperProvider;

  private Provider<RealmPostMapper> realmPostMapperProvider;

  private Provider<PostWebService> postWebServiceProvider;

  private Provider<RealmNotifiedPostStore> realmNotifiedPostStoreProvider;

  private Provider<GetPostUseCase> getPostUseCaseProvider;

  private Provider<PostMapper> postMapperProvider;

  private Provider<RealmPostSource> realmPostSourceProvider;

  private Provider<PostSource> postSourceProvider;

  private Provider<PostSourceContract> postSourceContractProvider;

  private Provider<PostRepository> postRepositoryProvider;

  private Provider<PostRepositoryContract> postRepositoryContractProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Context> contextProvider;

  private DaggerBoardComponent(DaggerBoardComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerBoardComponentBuilder builder() {
    return new DaggerBoardComponentBuilder();
  }

  private void initialize(DaggerBoardComponentBuilder builder) {
    // RealmProvider is not wrapped in DoubleCheck, so each get() asks AppComponent; it feeds both
    // the notified-post store and the Realm post source.
    this.realmProvider = new RealmProvider(this, builder);
    // noOp() injects nothing into the mapper; DoubleCheck keeps the first instance for this
    // component.
    this.notifiedPostMapperProvider = DoubleCheck.provider(NotifiedPostMapperFactory.create(MembersInjectors.noOp()));
    // Used unwrapped, both as a dependency below and by the clock() accessor, so clock() asks
    // AppComponent on each call.
    this.clockProvider = new ApiProvider(this, builder);
    // Java passes the current field values into create(), so every provider used here must be
    // assigned above; one assigned later would be passed as null.
    this.realmNotifiedPostStoreProvider = DoubleCheck.provider(RealmNotifiedPostStoreFactory.create(realmProvider, notifiedPostMapperProvider, clockProvider));
    // PersistenceModule turns the Realm-backed store into the NotifiedPostStore binding;
    // boardModule is always the default instance from build().
    this.notifiedPostStoreProvider = DoubleCheck.provider(PersistenceProvider.create(builder.boardModule, realmNotifiedPostStoreProvider));
    this.notifiedPostRepositoryProvider = DoubleCheck.provider(NotifiedPostRepositoryFactory.create(notifiedPostStoreProvider));
    // DomainModule turns the NotifiedPostRepository into the NotifiedPostRepositoryContract
    // binding that notifiedPostRepository() and the subcomponents see.
    this.notifiedPostRepositoryContractProvider = DoubleCheck.provider(DomainAdapterAProvider.create(builder.boardAppModule, notifiedPostRepositoryProvider));
    // GetPostsUseCase is built on the notified-post contract, so it shares the same memoized
    // repository that notifiedPostRepository() returns.
    this.getPostsUseCaseProvider = DoubleCheck.provider(GetPostsUseCaseFactory.create(notifiedPostRepositoryContractProvider));
    this.realmPostMapperProvider = DoubleCheck.provider(RealmPostMapperFactory.create(MembersInjectors.noOp()));
    this.contextProvider = new ContextProvider(this, builder);
    // CacheModule turns Context and Clock into the PageLoaderState; networkModule has no default,
    // so build() refuses to run without it.
    this.pageLoaderStateProvider = DoubleCheck.provider(HttpClientProvider.create(builder.networkModule, contextProvider, clockProvider));
    // The Realm post source combines configuration, mapper and page loader state; all three are
    // assigned above.
    this.realmPostSourceProvider = DoubleCheck.provider(RealmPostSourceFactory.create(MembersInjectors.noOp(), realmProvider, realmPostMapperProvider, pageLoaderStateProvider));
    // CacheModule exposes the Realm source as the PostSource that PostRepository takes.
    this.postSourceProvider = DoubleCheck.provider(CacheRepositoryProvider.create(builder.networkModule, realmPostSourceProvider));
    this.postWebServiceProvider = DoubleCheck.provider(PostWebServiceProvider.create(builder.dataModule));
    this.postMapperProvider = DoubleCheck.provider(PostMapperFactory.create(MembersInjectors.noOp()));
    // BoardModule combines the web service and post mapper into the PostSourceContract, the second
    // source PostRepository receives.
    this.postSourceContractProvider = DoubleCheck.provider(BoardRepositoryProvider.create(builder.dataModule, postWebServiceProvider, postMapperProvider));
    // PostRepository takes the PostSource first and the PostSourceContract second; both are
    // memoized, so the repository sees single instances.
    this.postRepositoryProvider = DoubleCheck.provider(PostRepositoryFactory.create(postSourceProvider, postSourceContractProvider));
    // DomainModule turns the concrete repository into PostRepositoryContract, the binding
    // postRepository() returns and GetPostUseCase consumes.
    this.postRepositoryContractProvider = DoubleCheck.provider(DomainAdapterBProvider.create(builder.boardAppModule, postRepositoryProvider));
    this.getPostUseCaseProvider = DoubleCheck.provider(GetPostUseCaseFactory.create(postRepositoryContractProvider));
    // These four wrap AppComponent directly. Unlike the factories above, they are not passed
    // through DoubleCheck.provider, so each get() call asks AppComponent again.
    this.schedulingTransformerProvider = new NetworkProvider(this, builder);
    this.imageLoaderOptionsProvider = new ImageLoaderProvider(this, builder);
    this.imageLoaderProvider = new PicassoProvider(this, builder);
    this.appPreferencesProvider = new AnalyticsProvider(this, builder);
  }

  /**
   * Each accessor calls get() on its provider field, so none may run before initialize() finishes.
   * The constructor guarantees that.
   */
  @Override public GetPostsUseCase getPostsUseCase() {
    return getPostsUseCaseProvider.get();
  }

  @Override public GetPostUseCase getPostUseCase() {
    return getPostUseCaseProvider.get();
  }

  @Override public SchedulingTransformer schedulingTransformer() {
    // Not memoized: each call goes through NetworkProvider to AppComponent.getBoardRepository().
    return schedulingTransformerProvider.get();
  }

  @Override public DisplayImageOptions imageLoaderOptions() {
    return imageLoaderOptionsProvider.get();
  }

  @Override public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override public Clock clock() {
    // Returns whatever AppComponent.getClock() gives now; the notified-post store and
    // PageLoaderState received their clock through this same provider.
    return clockProvider.get();
  }

  @Override public PostRepositoryContract postRepository() {
    // Memoized: every caller, including BoardServiceComponent, gets the same
    // PostRepositoryContract.
    return postRepositoryContractProvider.get();
  }

  @Override public NotifiedPostRepositoryContract notifiedPostRepository() {
    return notifiedPostRepositoryContractProvider.get();
  }

  @Override public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  public static final class DaggerBoardComponentBuilder {
    /**
     * This builder has no setter for boardModule or boardAppModule, so build() always fills them
     * with new PersistenceModule and DomainModule instances.
     */
    private PersistenceModule boardModule;

    private DomainModule boardAppModule;

    private CacheModule networkModule;

    private BoardModule dataModule;

    /**
     * Package-private so the AppComponent-backed factories can copy it in their constructors.
     */
    AppComponent appComponent;

    private DaggerBoardComponentBuilder() {}

    /**
     * Checks run before the constructor because initialize() reads every module and appComponent;
     * a missing required one throws IllegalStateException naming its type.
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
      return new DaggerBoardComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns this for chaining; setting
     * twice keeps the last value.
     */
    public DaggerBoardComponentBuilder networkModule(CacheModule networkModule) {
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
