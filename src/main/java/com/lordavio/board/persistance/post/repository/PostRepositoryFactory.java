package com.lordavio.board.persistance.post.repository;

import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.PostSourceContract;

public final class PostRepositoryFactory implements b.a.b_2 {
  private final d.a.a_2<PostSource> cacheProvider;
  private final d.a.a_2<PostSourceContract> remoteProvider;

  /**
   * The asserts only catch null providers when assertions are enabled.
   */
  public PostRepositoryFactory(d.a.a_2<PostSource> cacheProvider, d.a.a_2<PostSourceContract> remoteProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  /**
   * Draws a cache and a remote source from their providers on every call, so each call builds a
   * new PostRepository.
   */
  public PostRepository get() {
    return new PostRepository(cacheProvider.b(), remoteProvider.b());
  }

  @Override public Object b() {
    return get();
  }

  public static b.a.b_2<PostRepository> create(d.a.a_2<PostSource> cacheProvider, d.a.a_2<PostSourceContract> remoteProvider) {
    return new PostRepositoryFactory(cacheProvider, remoteProvider);
  }
}
