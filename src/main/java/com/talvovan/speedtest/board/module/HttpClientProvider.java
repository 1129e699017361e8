package com.talvovan.speedtest.board.module;

import android.content.Context;

import com.lordavio.pagination.PageLoaderState;
import com.lordavio.time.Clock;

/**
 * Fetches a context and a clock on every call, but CacheModule uses them only the first time.
 */
public final class HttpClientProvider implements b.a.b_2 {
    private final CacheModule module;
    private final d.a.a_2<Context> contextProvider;
    private final d.a.a_2<Clock> dataProvider;

    @Override
    public Object b() {
        return this.provideHttpClient();
    }

    public HttpClientProvider(CacheModule module, d.a.a_2<Context> contextProvider, d.a.a_2<Clock> dataProvider) {
        // Asserts only run with assertions enabled; otherwise nulls are stored and fail on first
        // use.
        assert module != null;

        this.module = module;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
        assert dataProvider != null;

        this.dataProvider = dataProvider;
    }

    public PageLoaderState provideHttpClient() {
        return b.a.d_2.a(this.module.createHttpClient(this.contextProvider.b(), this.dataProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<PageLoaderState> create(CacheModule module, d.a.a_2<Context> contextProvider, d.a.a_2<Clock> dataProvider) {
        return new HttpClientProvider(module, contextProvider, dataProvider);
    }
}
