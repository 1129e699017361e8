package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.net.PostWebService;

/**
 * Delegates to BoardModule.createWebService, so each b() call yields a web service from a new
 * Retrofit instance.
 */
public final class PostWebServiceProvider implements b.a.b_2 {
    private final BoardModule module;

    @Override
    public Object b() {
        return this.providePostWebService();
    }

    public PostWebServiceProvider(BoardModule module) {
        // Checked only when assertions are enabled.
        assert module != null;

        this.module = module;
    }

    public PostWebService providePostWebService() {
        return b.a.d_2.a(this.module.createWebService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<PostWebService> create(BoardModule module) {
        return new PostWebServiceProvider(module);
    }
}
