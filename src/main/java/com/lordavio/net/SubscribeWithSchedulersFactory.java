/*
 * Builds SubscribeWithSchedulers instances for injection. get delegates to createInstance, which
 * asks both providers for their values on every call and constructs a new SubscribeWithSchedulers
 * each time, so nothing is cached at this level. The static create method is shorthand for the
 * constructor.
 */
package com.lordavio.net;

@SuppressWarnings("all")
public final class SubscribeWithSchedulersFactory implements dagger.internal.Factory<SubscribeWithSchedulers> {
  private final javax.inject.Provider<BackgroundExecutor> backgroundExecutorProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;

  public SubscribeWithSchedulersFactory(
      javax.inject.Provider<BackgroundExecutor> backgroundExecutorProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider surfaces later,
    // when get() is first called on it.
    assert backgroundExecutorProvider != null;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SubscribeWithSchedulers get() {
    return createInstance();
  }

  public SubscribeWithSchedulers createInstance() {
    // Arguments follow the constructor's order, background executor first and scheduler provider
    // second.
    return new SubscribeWithSchedulers(
        backgroundExecutorProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Returns the general factory type, so callers depend only on get().
   */
  public static dagger.internal.Factory<SubscribeWithSchedulers> create(
      javax.inject.Provider<BackgroundExecutor> backgroundExecutorProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider) {
    return new SubscribeWithSchedulersFactory(backgroundExecutorProvider, schedulerProviderProvider);
  }
}
