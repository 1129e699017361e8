package com.lordavio.board.persistance.notified.mapping;

import b.a.c_2;

public final class NotifiedPostMapperFactory implements b.a.b_2 {
  private final b.b_2<NotifiedPostMapper> provider;

  public NotifiedPostMapperFactory(b.b_2<NotifiedPostMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A new NotifiedPostMapper is built on every call and handed to c_2.a together with the
   * provider.
   */
  public NotifiedPostMapper get() {
    return c_2.a(provider, new NotifiedPostMapper());
  }

  @Override public Object b() {
    return get();
  }

  public static b.a.b_2<NotifiedPostMapper> create(b.b_2<NotifiedPostMapper> provider) {
    return new NotifiedPostMapperFactory(provider);
  }
}
