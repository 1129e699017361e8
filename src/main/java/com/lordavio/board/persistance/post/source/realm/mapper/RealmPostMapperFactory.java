package com.lordavio.board.persistance.post.source.realm.mapper;

import b.a.c_2;

public final class RealmPostMapperFactory implements b.a.b_2 {
  private final b.b_2<RealmPostMapper>
  membersInjector;

  public RealmPostMapperFactory(b.b_2<RealmPostMapper> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {  
    return createInstance();
  }

  public RealmPostMapper createInstance() {  
    return c_2.a(
        membersInjector, new RealmPostMapper());
  }

  public static b.a.b_2<RealmPostMapper> create(
      b.b_2<RealmPostMapper> membersInjector) {  
    return new RealmPostMapperFactory(membersInjector);
  }
}
