/*
 * Supplies the BackgroundExecutor binding by taking a JobExecutor from the provider and returning
 * it through AppModule.provideThreadExecutor, which hands it back unchanged. A null result throws
 * NullPointerException.
 */
package com.talvovan.speedtest.di.module;

import com.talvovan.speedtest.domain.executor.JobExecutor;
import com.lordavio.net.BackgroundExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThreadExecutorFactory implements Factory<BackgroundExecutor> {
  private final AppModule module;

  private final Provider<JobExecutor> executorProvider;

  public ThreadExecutorFactory(AppModule module, Provider<JobExecutor> executorProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override public BackgroundExecutor get() {
    return provideThreadExecutor();
  }

  public BackgroundExecutor provideThreadExecutor() {
    // Each call asks the provider again; if that provider is JobExecutorProvider itself, every
    // call creates a new single-thread pool, so sharing one pool depends on how the provider is
    // scoped.
    return Preconditions.checkNotNull(module.provideThreadExecutor(executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundExecutor> create(AppModule module, Provider<JobExecutor> executorProvider) {
    return new ThreadExecutorFactory(module, executorProvider);
  }
}
