/*
 * Wraps CacheModule.adaptCache as a Factory. Each get() takes a RealmPostSource from its provider
 * and returns that same object typed as a PostSource, so identity and lifetime follow the source
 * provider.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.realm.RealmPostSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheRepositoryProvider implements Factory {
    private final CacheModule module;
    private final Provider<RealmPostSource> sourceProvider;

    @Override
    public Object get() {
        return this.provideCacheRepository();
    }

    public CacheRepositoryProvider(CacheModule module, Provider<RealmPostSource> sourceProvider) {
        // With assertions disabled, a null module or provider is accepted here and only surfaces
        // as an exception on the first get().
        assert module != null;

        this.module = module;
        assert sourceProvider != null;

        this.sourceProvider = sourceProvider;
    }

    public PostSource provideCacheRepository() {
        // No wrapping happens, so a null source is the only way to hit this NullPointerException
        // message.
        return Preconditions.checkNotNull(this.module.adaptCache(this.sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostSource> create(CacheModule module, Provider<RealmPostSource> sourceProvider) {
        return new CacheRepositoryProvider(module, sourceProvider);
    }
}
