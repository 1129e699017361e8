package com.talvovan.speedtest.support;

import android.content.Context;

public final class NetworkCheckerFactory implements b.a.b_2<NetworkChecker> {
  private final d.a.a_2<Context> contextProvider;

  public NetworkCheckerFactory(d.a.a_2<Context> contextProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, in
    // b().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkChecker b() {  
    // Each call builds a new NetworkChecker with a Context freshly taken from the provider.
    return new NetworkChecker(contextProvider.b());
  }

  public static b.a.b_2<NetworkChecker> create(d.a.a_2<Context> contextProvider) {  
    return new NetworkCheckerFactory(contextProvider);
  }
}
