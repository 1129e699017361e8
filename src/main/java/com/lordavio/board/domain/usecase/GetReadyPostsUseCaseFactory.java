/*
 * Injection factory for GetReadyPostsUseCase: the constructor keeps a repository provider and a
 * clock provider, and each get() resolves both and builds a new use case, so a different clock
 * behind the provider is picked up on the next call.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.time.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the GetReadyPostsUseCase. Ready posts come from the board alone, so the post repository
 * provider is never asked.
 */
public final class GetReadyPostsUseCaseFactory implements Factory<GetReadyPostsUseCase> {
  private final Provider<NotifiedPostRepositoryContract> repositoryProvider;
  private final Provider<Clock> clockProvider;

  public GetReadyPostsUseCaseFactory(Provider<NotifiedPostRepositoryContract> repositoryProvider, Provider<Clock> clockProvider) {
    // Both asserts run only with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override public GetReadyPostsUseCase get() {
    // The clock is resolved here, but it is read only when the use case's execute runs.
    return new GetReadyPostsUseCase(repositoryProvider.get(), clockProvider.get());
  }

  public static Factory<GetReadyPostsUseCase> create(Provider<NotifiedPostRepositoryContract> repositoryProvider, Provider<PostRepositoryContract> postRepositoryProvider, Provider<Clock> clockProvider) {
    return new GetReadyPostsUseCaseFactory(repositoryProvider, clockProvider);
  }
}
