/*
 * Supplies PostRepository instances: each get pairs the cache PostSource with the remote
 * PostSourceContract from the two providers. The repository reads from the cache once it reports
 * ready, and from the remote source otherwise.
 */
package com.lordavio.board.persistance.post.repository;

import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.PostSourceContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostRepositoryFactory implements Factory {
  private final Provider<PostSource> cacheProvider;
  private final Provider<PostSourceContract> remoteProvider;

  public PostRepositoryFactory(Provider<PostSource> cacheProvider, Provider<PostSourceContract> remoteProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  public PostRepository get() {
    // Argument order matters: cache first, remote second, matching the constructor.
    return new PostRepository(cacheProvider.get(), remoteProvider.get());
  }

  public static Factory<PostRepository> create(Provider<PostSource> cacheProvider, Provider<PostSourceContract> remoteProvider) {
    return new PostRepositoryFactory(cacheProvider, remoteProvider);
  }
}
