package com.lordavio.board.persistance.notified.mapping;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotifiedPostMapperFactory implements Factory {
  private final MembersInjector<NotifiedPostMapper> provider;

  public NotifiedPostMapperFactory(MembersInjector<NotifiedPostMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A new NotifiedPostMapper is built on every call and handed to MembersInjectors.injectMembers together with the
   * provider.
   */
  public NotifiedPostMapper get() {
    return MembersInjectors.injectMembers(provider, new NotifiedPostMapper());
  }

  public static Factory<NotifiedPostMapper> create(MembersInjector<NotifiedPostMapper> provider) {
    return new NotifiedPostMapperFactory(provider);
  }
}
