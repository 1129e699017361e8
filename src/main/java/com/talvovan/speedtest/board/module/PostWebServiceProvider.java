/*
 * Wraps BoardModule.createWebService as a Factory that other factories, such as
 * BoardRepositoryProvider, can take as a Provider<PostWebService>.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.net.PostWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to BoardModule.createWebService, so each get() call yields a web service from a new
 * Retrofit instance.
 */
public final class PostWebServiceProvider implements Factory {
    private final BoardModule module;

    @Override
    public Object get() {
        return this.providePostWebService();
    }

    public PostWebServiceProvider(BoardModule module) {
        // With assertions disabled, a null module passes here and only fails on the first get().
        assert module != null;

        this.module = module;
    }

    public PostWebService providePostWebService() {
        // A null from the module becomes a NullPointerException that carries this message.
        return Preconditions.checkNotNull(this.module.createWebService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostWebService> create(BoardModule module) {
        return new PostWebServiceProvider(module);
    }
}
