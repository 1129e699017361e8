/*
 * Wraps CacheModule.createEvictionPolicy as a Factory that yields the eviction policy typed as a
 * PageLoaderState. Each get() fetches a Context and a Clock, but the module keeps the first policy
 * it builds, so only the values from the first call shape the result.
 */
package com.talvovan.speedtest.board.module;

import android.content.Context;

import com.lordavio.pagination.PageLoaderState;
import com.lordavio.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientProvider implements Factory {
    private final CacheModule module;
    private final Provider<Context> contextProvider;
    /**
     * This supplies the Clock that the eviction policy receives together with the context.
     */
    private final Provider<Clock> dataProvider;

    @Override
    public Object get() {
        return this.provideHttpClient();
    }

    public HttpClientProvider(CacheModule module, Provider<Context> contextProvider, Provider<Clock> dataProvider) {
        assert module != null;

        this.module = module;
        // Assertions are off unless enabled, in which case a null provider would be kept and only
        // fail when get() calls it.
        assert contextProvider != null;

        this.contextProvider = contextProvider;
        assert dataProvider != null;

        this.dataProvider = dataProvider;
    }

    public PageLoaderState provideHttpClient() {
        // Both providers are still queried on every call even though the module ignores their
        // values after the first; a null policy throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.createEvictionPolicy(this.contextProvider.get(), this.dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PageLoaderState> create(CacheModule module, Provider<Context> contextProvider, Provider<Clock> dataProvider) {
        return new HttpClientProvider(module, contextProvider, dataProvider);
    }
}
