/*
 * Dependency-injection factory: create wraps a repository provider, and each get() builds a new
 * use case around whatever the provider returns at that moment, so the repository's scope is up to
 * the provider.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the CheckNotifiablePostUseCase, drawing the repository from its provider on every call.
 */
public final class CheckNotifiablePostUseCaseFactory implements Factory<CheckNotifiablePostUseCase> {
  private final Provider<NotifiedPostRepositoryContract> repositoryProvider;

  public CheckNotifiablePostUseCaseFactory(Provider<NotifiedPostRepositoryContract> repositoryProvider) {
    // Checked only when assertions are enabled; without them a null provider fails later, at the
    // first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public CheckNotifiablePostUseCase get() {
    return new CheckNotifiablePostUseCase(repositoryProvider.get());
  }

  public static Factory<CheckNotifiablePostUseCase> create(Provider<NotifiedPostRepositoryContract> repositoryProvider) {
    return new CheckNotifiablePostUseCaseFactory(repositoryProvider);
  }
}
