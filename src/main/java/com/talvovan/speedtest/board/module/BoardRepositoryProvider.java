/*
 * Adapts BoardModule.createRepository into a Factory. Each get() pulls a PostWebService and a
 * PostMapper from their providers and passes both to the module, which returns a new
 * NetworkPostSource. Nothing is cached here, so whether the web service is shared between calls
 * depends on the provider given to create(...).
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.net.PostWebService;
import com.lordavio.board.persistance.post.mapping.PostMapper;
import com.lordavio.board.persistance.post.source.PostSourceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardRepositoryProvider implements Factory {
    private final BoardModule module;
    private final Provider<PostWebService> webServiceProvider;
    private final Provider<PostMapper> cacheProvider;

    @Override
    public Object get() {
        return this.provideRepository();
    }

    public BoardRepositoryProvider(BoardModule module, Provider<PostWebService> webServiceProvider, Provider<PostMapper> cacheProvider) {
        // Asserts run only when assertions are enabled; otherwise a null argument is stored and
        // fails only when get() dereferences it.
        assert module != null;

        this.module = module;
        assert webServiceProvider != null;

        this.webServiceProvider = webServiceProvider;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
    }

    public PostSourceContract provideRepository() {
        // The web service is fetched before the mapper, and a null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.createRepository(this.webServiceProvider.get(), this.cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostSourceContract> create(BoardModule module, Provider<PostWebService> webServiceProvider, Provider<PostMapper> cacheProvider) {
        return new BoardRepositoryProvider(module, webServiceProvider, cacheProvider);
    }
}
