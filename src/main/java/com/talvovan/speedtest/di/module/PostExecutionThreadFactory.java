/*
 * Supplies the SchedulerProvider binding. Each get() pulls a UiPostExecutionThread from the
 * provider and passes it through AppModule.provideUiScheduler, which returns it unchanged. A null
 * result throws NullPointerException.
 */
package com.talvovan.speedtest.di.module;

import com.talvovan.speedtest.domain.executor.UiPostExecutionThread;
import com.lordavio.net.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostExecutionThreadFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  private final Provider<UiPostExecutionThread> threadProvider;

  public PostExecutionThreadFactory(AppModule module, Provider<UiPostExecutionThread> threadProvider) {
    assert module != null;
    this.module = module;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
  }

  @Override public SchedulerProvider get() {
    return providePostExecutionThread();
  }

  public SchedulerProvider providePostExecutionThread() {
    // The provider is asked again on every call, so whether the same instance comes back depends
    // on that provider; a provider like UiPostExecutionThreadProvider makes a new one each time.
    return Preconditions.checkNotNull(module.provideUiScheduler(threadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(AppModule module, Provider<UiPostExecutionThread> threadProvider) {
    return new PostExecutionThreadFactory(module, threadProvider);
  }
}
