/*
 * Injection factory for GetPostUseCase: each get() asks the provider for a repository and wraps it
 * in a new use case, so two calls give two use cases.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.repository.PostRepositoryContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the GetPostUseCase, drawing the repository from its provider on every call.
 */
public final class GetPostUseCaseFactory implements Factory<GetPostUseCase> {
  private final Provider<PostRepositoryContract> repositoryProvider;

  public GetPostUseCaseFactory(Provider<PostRepositoryContract> repositoryProvider) {
    // Active only with assertions enabled; without them a null provider fails at the first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public GetPostUseCase get() {
    return new GetPostUseCase(repositoryProvider.get());
  }

  public static Factory<GetPostUseCase> create(Provider<PostRepositoryContract> repositoryProvider) {
    return new GetPostUseCaseFactory(repositoryProvider);
  }
}
