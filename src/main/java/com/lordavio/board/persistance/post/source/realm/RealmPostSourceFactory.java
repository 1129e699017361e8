/*
 * Dagger factory that builds a RealmPostSource. Each get call takes a fresh value from each of the
 * three providers, constructs the source with them, and then runs the members injector on it
 * before returning. create only forwards its arguments to the constructor, whose non-null
 * assertions take effect only when Java assertions are enabled.
 */
package com.lordavio.board.persistance.post.source.realm;

import com.lordavio.board.persistance.post.source.realm.mapper.RealmPostMapper;
import com.lordavio.pagination.PageLoaderState;

import io.realm.RealmConfiguration;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RealmPostSourceFactory implements Factory {
  private final MembersInjector<RealmPostSource>
  membersInjector;

  private final Provider<RealmConfiguration> realmProvider;

  private final Provider<RealmPostMapper> mapperProvider;

  /**
   * Supplies the PageLoaderState handed to the source.
   */
  private final Provider<PageLoaderState> stateProvider;

  public RealmPostSourceFactory(
      MembersInjector<RealmPostSource> membersInjector,
      Provider<RealmConfiguration> realmProvider,
      Provider<RealmPostMapper> mapperProvider,
      Provider<PageLoaderState> stateProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert realmProvider != null;
    this.realmProvider = realmProvider;  
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;  
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {  
    return createInstance();
  }

  public RealmPostSource createInstance() {  
    // Constructor arguments come first and field injection runs afterwards, so injected fields are
    // not yet set while the RealmPostSource constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new RealmPostSource(realmProvider.get(), mapperProvider.get(), stateProvider.get()));
  }

  public static Factory<RealmPostSource> create(
      MembersInjector<RealmPostSource> membersInjector,
      Provider<RealmConfiguration> realmProvider,
      Provider<RealmPostMapper> mapperProvider,
      Provider<PageLoaderState> stateProvider) {  
    return new RealmPostSourceFactory(membersInjector, realmProvider, mapperProvider, stateProvider);
  }
}
