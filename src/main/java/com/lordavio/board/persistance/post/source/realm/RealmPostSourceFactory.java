package com.lordavio.board.persistance.post.source.realm;

import com.lordavio.board.persistance.post.source.realm.mapper.RealmPostMapper;
import com.lordavio.pagination.PageLoaderState;

import io.realm.RealmConfiguration;

/**
 * Builds a new RealmPostSource from the current provider values each time one is requested.
 */
public final class RealmPostSourceFactory implements b.a.b_2 {
  private final b.b_2<RealmPostSource>
  membersInjector;

  private final d.a.a_2<RealmConfiguration> realmProvider;

  private final d.a.a_2<RealmPostMapper> mapperProvider;

  /**
   * Despite its name this supplies the PageLoaderState handed to the source.
   */
  private final d.a.a_2<PageLoaderState> clockProvider;

  public RealmPostSourceFactory(
      b.b_2<RealmPostSource> membersInjector,
      d.a.a_2<RealmConfiguration> realmProvider,
      d.a.a_2<RealmPostMapper> mapperProvider,
      d.a.a_2<PageLoaderState> clockProvider) {  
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
  public Object b() {  
    return createInstance();
  }

  public RealmPostSource createInstance() {  
    // Members are injected after construction, so they are not available inside the constructor.
    return b.a.c_2.a(
        membersInjector, new RealmPostSource(realmProvider.b(), mapperProvider.b(), clockProvider.b()));
  }

  public static b.a.b_2<RealmPostSource> create(
      b.b_2<RealmPostSource> membersInjector,
      d.a.a_2<RealmConfiguration> realmProvider,
      d.a.a_2<RealmPostMapper> mapperProvider,
      d.a.a_2<PageLoaderState> clockProvider) {  
    return new RealmPostSourceFactory(membersInjector, realmProvider, mapperProvider, clockProvider);
  }
}
