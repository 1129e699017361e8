/*
 * Supplies the SchedulingTransformer binding. Each get() takes a SubscribeWithSchedulers from the
 * provider and returns it through AppModule.provideUseCaseExecutor, which hands it back unchanged.
 */
package com.talvovan.speedtest.di.module;

import com.lordavio.net.SchedulingTransformer;
import com.lordavio.net.SubscribeWithSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseExecutorFactory implements Factory<SchedulingTransformer> {
  private final AppModule module;

  private final Provider<SubscribeWithSchedulers> executorProvider;

  public UseCaseExecutorFactory(AppModule module, Provider<SubscribeWithSchedulers> executorProvider) {
    // The asserts check only when assertions are enabled; without them a null module or provider
    // is kept, and the failure shows up as NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override public SchedulingTransformer get() {
    return provideUseCaseExecutor();
  }

  public SchedulingTransformer provideUseCaseExecutor() {
    return Preconditions.checkNotNull(module.provideUseCaseExecutor(executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulingTransformer> create(AppModule module, Provider<SubscribeWithSchedulers> executorProvider) {
    return new UseCaseExecutorFactory(module, executorProvider);
  }
}
