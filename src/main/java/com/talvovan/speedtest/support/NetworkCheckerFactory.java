package com.talvovan.speedtest.support;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkCheckerFactory implements Factory<NetworkChecker> {
  private final Provider<Context> contextProvider;

  public NetworkCheckerFactory(Provider<Context> contextProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, in
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkChecker get() {  
    // Each call builds a new NetworkChecker with a Context freshly taken from the provider.
    return new NetworkChecker(contextProvider.get());
  }

  public static Factory<NetworkChecker> create(Provider<Context> contextProvider) {  
    return new NetworkCheckerFactory(contextProvider);
  }
}
