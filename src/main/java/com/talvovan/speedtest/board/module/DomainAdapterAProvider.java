/*
 * Exposes a NotifiedPostRepository as a NotifiedPostRepositoryContract through DomainModule. Each
 * get() takes the concrete repository from its provider, and the module returns it unchanged, so
 * callers of the contract share whatever instance that provider yields.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.persistance.notified.NotifiedPostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DomainAdapterAProvider implements Factory {
    private final DomainModule module;
    private final Provider<NotifiedPostRepository> provider;

    @Override
    public Object get() {
        return this.provideDomainA();
    }

    public DomainAdapterAProvider(DomainModule module, Provider<NotifiedPostRepository> provider) {
        // These assertions only fire when assertions are enabled; otherwise nulls pass and fail at
        // the first get().
        assert module != null;

        this.module = module;
        assert provider != null;

        this.provider = provider;
    }

    public NotifiedPostRepositoryContract provideDomainA() {
        // The provider is queried on each call; a null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.adaptNotifiedPostRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotifiedPostRepositoryContract> create(DomainModule module, Provider<NotifiedPostRepository> provider) {
        return new DomainAdapterAProvider(module, provider);
    }
}
