package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.realm.RealmPostSource;

/**
 * Provides the RealmPostSource as a PostSource; the module returns it unchanged, so its lifetime
 * follows the source provider.
 */
public final class CacheRepositoryProvider implements b.a.b_2 {
    private final CacheModule module;
    private final d.a.a_2<RealmPostSource> sourceProvider;

    @Override
    public Object b() {
        return this.provideCacheRepository();
    }

    public CacheRepositoryProvider(CacheModule module, d.a.a_2<RealmPostSource> sourceProvider) {
        // Null checks apply only when assertions are enabled.
        assert module != null;

        this.module = module;
        assert sourceProvider != null;

        this.sourceProvider = sourceProvider;
    }

    public PostSource provideCacheRepository() {
        return b.a.d_2.a(this.module.adaptCache(this.sourceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<PostSource> create(CacheModule module, d.a.a_2<RealmPostSource> sourceProvider) {
        return new CacheRepositoryProvider(module, sourceProvider);
    }
}
