/*
 * Produces BoardNotificationProvider instances for the dependency graph. Each get() call
 * constructs a new provider and runs the stored members injector on it before returning it, so
 * callers never receive an uninjected instance.
 */
package com.talvovan.speedtest.services;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BoardNotificationProviderFactory implements Factory<BoardNotificationProvider> {
  private final MembersInjector<BoardNotificationProvider> boardNotificationProvider;

  public BoardNotificationProviderFactory(MembersInjector<BoardNotificationProvider> boardNotificationProvider) {
    assert boardNotificationProvider != null;
    this.boardNotificationProvider = boardNotificationProvider;
  }

  @Override
  public BoardNotificationProvider get() {
    return MembersInjectors.injectMembers(boardNotificationProvider, new BoardNotificationProvider());
  }

  public static Factory<BoardNotificationProvider> create(MembersInjector<BoardNotificationProvider> boardNotificationProvider) {
    return new BoardNotificationProviderFactory(boardNotificationProvider);
  }
}
