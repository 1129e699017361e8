package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.persistance.post.repository.PostRepository;

/**
 * Provides the PostRepository typed as PostRepositoryContract, asking the wrapped provider again
 * on each call.
 */
public final class DomainAdapterBProvider implements b.a.b_2 {
    private final DomainModule module;
    private final d.a.a_2<PostRepository> provider;

    @Override
    public Object b() {
        return this.provideDomainB();
    }

    public DomainAdapterBProvider(DomainModule module, d.a.a_2<PostRepository> provider) {
        // Null checks here happen only when assertions are enabled at run time.
        assert module != null;

        this.module = module;
        assert provider != null;

        this.provider = provider;
    }

    public PostRepositoryContract provideDomainB() {
        return b.a.d_2.a(this.module.adaptAdapterB(this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<PostRepositoryContract> create(DomainModule module, d.a.a_2<PostRepository> provider) {
        return new DomainAdapterBProvider(module, provider);
    }
}
