/*
 * Supplies the WifiRepository binding. Each get() takes a WifiRepositoryImpl from the provider and
 * passes it through AppModule.provideWifiRepository, which returns it as the interface. A null
 * result is rejected with NullPointerException.
 */
package com.talvovan.speedtest.di.module;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.repository.WifiRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WifiRepositoryFactory implements Factory<WifiRepository> {
  private final AppModule module;

  private final Provider<WifiRepositoryImpl> repositoryProvider;

  public WifiRepositoryFactory(AppModule module, Provider<WifiRepositoryImpl> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public WifiRepository get() {
    return provideWifiRepository();
  }

  public WifiRepository provideWifiRepository() {
    // The provider is called on every get(), so callers share one repository only if that provider
    // keeps returning the same instance.
    return Preconditions.checkNotNull(module.provideWifiRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WifiRepository> create(AppModule module, Provider<WifiRepositoryImpl> repositoryProvider) {
    return new WifiRepositoryFactory(module, repositoryProvider);
  }
}
