/*
 * Exposes a PostRepository as a PostRepositoryContract through DomainModule. The module returns
 * its argument as is, so each get() yields the same object the PostRepository provider returns.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.persistance.post.repository.PostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DomainAdapterBProvider implements Factory {
    private final DomainModule module;
    private final Provider<PostRepository> provider;

    @Override
    public Object get() {
        return this.provideDomainB();
    }

    public DomainAdapterBProvider(DomainModule module, Provider<PostRepository> provider) {
        // When assertions are disabled, null arguments are stored silently and fail at the first
        // get().
        assert module != null;

        this.module = module;
        assert provider != null;

        this.provider = provider;
    }

    public PostRepositoryContract provideDomainB() {
        // Nothing is cached; the provider is asked again on every call, and a null answer throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.adaptPostRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostRepositoryContract> create(DomainModule module, Provider<PostRepository> provider) {
        return new DomainAdapterBProvider(module, provider);
    }
}
