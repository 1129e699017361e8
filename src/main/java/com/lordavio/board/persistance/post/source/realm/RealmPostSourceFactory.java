package com.lordavio.board.persistance.post.source.realm;

import com.lordavio.board.persistance.post.source.realm.mapper.RealmPostMapper;
import com.lordavio.pagination.PageLoaderState;

import io.realm.RealmConfiguration;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new RealmPostSource from the current provider values each time one is requested.
 */
public final class RealmPostSourceFactory implements Factory {
  private final MembersInjector<RealmPostSource>
  membersInjector;

  private final Provider<RealmConfiguration> realmProvider;

  private final Provider<RealmPostMapper> mapperProvider;

  /**
   * Despite its name this supplies the PageLoaderState handed to the source.
   */
  private final Provider<PageLoaderState> clockProvider;

  public RealmPostSourceFactory(
      MembersInjector<RealmPostSource> membersInjector,
      Provider<RealmConfiguration> realmProvider,
      Provider<RealmPostMapper> mapperProvider,
      Provider<PageLoaderState> clockProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later, on
    // first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert realmProvider != null;
    this.realmProvider = realmProvider;  
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;  
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {  
    return createInstance();
  }

  public RealmPostSource createInstance() {  
    // Members are injected after construction, so they are not available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new RealmPostSource(realmProvider.get(), mapperProvider.get(), clockProvider.get()));
  }

  public static Factory<RealmPostSource> create(
      MembersInjector<RealmPostSource> membersInjector,
      Provider<RealmConfiguration> realmProvider,
      Provider<RealmPostMapper> mapperProvider,
      Provider<PageLoaderState> clockProvider) {  
    return new RealmPostSourceFactory(membersInjector, realmProvider, mapperProvider, clockProvider);
  }
}
