/*
 * Wraps UseCaseModule.adaptService as a Factory. Each get() takes a BoardNotificationProvider from
 * its provider and returns that same object typed as a PostNotifier, so no new notifier is created
 * here.
 */
package com.talvovan.speedtest.board.module;

import com.talvovan.speedtest.services.BoardNotificationProvider;
import com.lordavio.board.service.PostNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProvider implements Factory {
    private final UseCaseModule module;
    private final Provider<BoardNotificationProvider> boardNotificationProvider;

    public ServiceProvider(UseCaseModule module, Provider<BoardNotificationProvider> boardNotificationProvider) {
        // With assertions disabled, these checks are skipped, and a null provider only fails once
        // get() calls it.
        assert module != null;
        this.module = module;
        assert boardNotificationProvider != null;
        this.boardNotificationProvider = boardNotificationProvider;
    }

    @Override
    public Object get() {
        return this.provideService();
    }

    public PostNotifier provideService() {
        // The provider is queried on every call; since the module returns its argument, a null can
        // only come from it, and it raises a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.adaptService(this.boardNotificationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostNotifier> create(UseCaseModule module, Provider<BoardNotificationProvider> boardNotificationProvider) {
        return new ServiceProvider(module, boardNotificationProvider);
    }
}
