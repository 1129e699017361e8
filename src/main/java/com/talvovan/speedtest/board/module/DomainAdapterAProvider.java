package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.persistance.notified.NotifiedPostRepository;

/**
 * Provides the NotifiedPostRepository typed as its domain contract, asking the wrapped provider
 * again on each call.
 */
public final class DomainAdapterAProvider implements b.a.b_2 {
    private final DomainModule module;
    private final d.a.a_2<NotifiedPostRepository> provider;

    @Override
    public Object b() {
        return this.provideDomainA();
    }

    public DomainAdapterAProvider(DomainModule module, d.a.a_2<NotifiedPostRepository> provider) {
        // Null checks here happen only when assertions are enabled.
        assert module != null;

        this.module = module;
        assert provider != null;

        this.provider = provider;
    }

    public NotifiedPostRepositoryContract provideDomainA() {
        return b.a.d_2.a(this.module.adaptAdapterA(this.provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<NotifiedPostRepositoryContract> create(DomainModule module, d.a.a_2<NotifiedPostRepository> provider) {
        return new DomainAdapterAProvider(module, provider);
    }
}
