package com.talvovan.speedtest.board.module;

import com.talvovan.speedtest.services.BoardNotificationProvider;
import com.lordavio.board.service.PostNotifier;

/**
 * Provides the BoardNotificationProvider as a PostNotifier; UseCaseModule returns the same
 * instance it is given.
 */
public final class ServiceProvider implements b.a.b_2 {
    private final UseCaseModule module;
    private final d.a.a_2<BoardNotificationProvider> boardNotificationProvider;

    public ServiceProvider(UseCaseModule module, d.a.a_2<BoardNotificationProvider> boardNotificationProvider) {
        // These null checks apply only when assertions are enabled; otherwise a null provider
        // fails on first use.
        assert module != null;
        this.module = module;
        assert boardNotificationProvider != null;
        this.boardNotificationProvider = boardNotificationProvider;
    }

    @Override
    public Object b() {
        return this.provideService();
    }

    public PostNotifier provideService() {
        return b.a.d_2.a(this.module.adaptService(this.boardNotificationProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<PostNotifier> create(UseCaseModule module, d.a.a_2<BoardNotificationProvider> boardNotificationProvider) {
        return new ServiceProvider(module, boardNotificationProvider);
    }
}
