package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.net.PostWebService;
import com.lordavio.board.persistance.post.mapping.PostMapper;
import com.lordavio.board.persistance.post.source.PostSourceContract;

/**
 * Builds a PostSourceContract from the module, pulling a web service and a mapper from their
 * providers on every call.
 */
public final class BoardRepositoryProvider implements b.a.b_2 {
    private final BoardModule module;
    private final d.a.a_2<PostWebService> webServiceProvider;
    private final d.a.a_2<PostMapper> cacheProvider;

    @Override
    public Object b() {
        return this.provideRepository();
    }

    public BoardRepositoryProvider(BoardModule module, d.a.a_2<PostWebService> webServiceProvider, d.a.a_2<PostMapper> cacheProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument is stored and
        // fails later when used.
        assert module != null;

        this.module = module;
        assert webServiceProvider != null;

        this.webServiceProvider = webServiceProvider;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
    }

    public PostSourceContract provideRepository() {
        return b.a.d_2.a(this.module.createRepository(this.webServiceProvider.b(), this.cacheProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<PostSourceContract> create(BoardModule module, d.a.a_2<PostWebService> webServiceProvider, d.a.a_2<PostMapper> cacheProvider) {
        return new BoardRepositoryProvider(module, webServiceProvider, cacheProvider);
    }
}
