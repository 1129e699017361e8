package com.lordavio.board.persistance.post.source.realm.mapper;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RealmPostMapperFactory implements Factory {
  private final MembersInjector<RealmPostMapper>
  membersInjector;

  public RealmPostMapperFactory(MembersInjector<RealmPostMapper> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {  
    return createInstance();
  }

  public RealmPostMapper createInstance() {  
    return MembersInjectors.injectMembers(
        membersInjector, new RealmPostMapper());
  }

  public static Factory<RealmPostMapper> create(
      MembersInjector<RealmPostMapper> membersInjector) {  
    return new RealmPostMapperFactory(membersInjector);
  }
}
