/*
 * Injection factory: create wraps a repository provider, and every get() resolves it and returns a
 * new GetPostsUseCase, caching neither the repository nor the use case.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the board's GetPostsUseCase, drawing the repository from its provider on every call.
 */
public final class GetPostsUseCaseFactory implements Factory<GetPostsUseCase> {
  private final Provider<NotifiedPostRepositoryContract> repositoryProvider;

  public GetPostsUseCaseFactory(Provider<NotifiedPostRepositoryContract> repositoryProvider) {
    // Evaluated only with assertions enabled; otherwise a null provider fails at the first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public GetPostsUseCase get() {
    return new GetPostsUseCase(repositoryProvider.get());
  }

  public static Factory<GetPostsUseCase> create(Provider<NotifiedPostRepositoryContract> repositoryProvider) {
    return new GetPostsUseCaseFactory(repositoryProvider);
  }
}
