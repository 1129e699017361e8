package com.lordavio.board.persistance.post.mapping;

import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PostMapperFactory implements Factory {
  private final MembersInjector<PostMapper> provider;

  public PostMapperFactory(MembersInjector<PostMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A new PostMapper is built on every call; the result is whatever MembersInjectors.injectMembers returns for it and the
   * provider.
   */
  public PostMapper get() {
    return MembersInjectors.injectMembers(provider, new PostMapper());
  }

  public static Factory<PostMapper> create(MembersInjector<PostMapper> provider) {
    return new PostMapperFactory(provider);
  }
}
