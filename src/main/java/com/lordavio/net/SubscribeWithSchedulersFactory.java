package com.lordavio.net;

/**
 * Builds a new SubscribeWithSchedulers on every request. Neither the instance nor the values taken
 * from the two providers are kept.
 */
@SuppressWarnings("all")
public final class SubscribeWithSchedulersFactory implements b.a.b_2<SubscribeWithSchedulers> {
  private final d.a.a_2<BackgroundExecutor> backgroundExecutorProvider;
  private final d.a.a_2<SchedulerProvider> schedulerProviderProvider;

  public SubscribeWithSchedulersFactory(
      d.a.a_2<BackgroundExecutor> backgroundExecutorProvider,
      d.a.a_2<SchedulerProvider> schedulerProviderProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider surfaces later,
    // when b() is first called on it.
    assert backgroundExecutorProvider != null;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SubscribeWithSchedulers b() {
    return createInstance();
  }

  public SubscribeWithSchedulers createInstance() {
    return new SubscribeWithSchedulers(
        backgroundExecutorProvider.b(), schedulerProviderProvider.b());
  }

  public static b.a.b_2<SubscribeWithSchedulers> create(
      d.a.a_2<BackgroundExecutor> backgroundExecutorProvider,
      d.a.a_2<SchedulerProvider> schedulerProviderProvider) {
    return new SubscribeWithSchedulersFactory(backgroundExecutorProvider, schedulerProviderProvider);
  }
}
