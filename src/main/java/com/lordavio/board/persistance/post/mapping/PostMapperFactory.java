package com.lordavio.board.persistance.post.mapping;

import b.a.c_2;

public final class PostMapperFactory implements b.a.b_2 {
  private final b.b_2<PostMapper> provider;

  public PostMapperFactory(b.b_2<PostMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A new PostMapper is built on every call; the result is whatever c_2.a returns for it and the
   * provider.
   */
  public PostMapper get() {
    return c_2.a(provider, new PostMapper());
  }

  @Override public Object b() {
    return get();
  }

  public static b.a.b_2<PostMapper> create(b.b_2<PostMapper> provider) {
    return new PostMapperFactory(provider);
  }
}
