package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.domain.usecase.LoadPostsUseCase;
import com.lordavio.time.Clock;

/**
 * Creates a new LoadPostsUseCase per call, using the page size fixed in the module.
 */
public final class UseCaseProvider implements b.a.b_2 {
    private final UseCaseModule module;
    private final d.a.a_2<PostRepositoryContract> postRepositoryProvider;
    private final d.a.a_2<NotifiedPostRepositoryContract> notifiedPostRepositoryProvider;
    private final d.a.a_2<Clock> clockProvider;

    @Override
    public Object b() {
        return this.provideUseCase();
    }

    public UseCaseProvider(UseCaseModule module, d.a.a_2<PostRepositoryContract> postRepositoryProvider, d.a.a_2<NotifiedPostRepositoryContract> notifiedPostRepositoryProvider, d.a.a_2<Clock> clockProvider) {
        // Asserts run only when assertions are enabled; otherwise a null provider is stored here.
        assert module != null;

        this.module = module;
        assert postRepositoryProvider != null;

        this.postRepositoryProvider = postRepositoryProvider;
        assert notifiedPostRepositoryProvider != null;

        this.notifiedPostRepositoryProvider = notifiedPostRepositoryProvider;
        assert clockProvider != null;

        this.clockProvider = clockProvider;
    }

    public LoadPostsUseCase provideUseCase() {
        // Arguments are fetched in the order post repository, notified repository, then clock,
        // matching createUseCase's parameters.
        return b.a.d_2.a(this.module.createUseCase(this.postRepositoryProvider.b(), this.notifiedPostRepositoryProvider.b(), this.clockProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<LoadPostsUseCase> create(UseCaseModule module, d.a.a_2<PostRepositoryContract> postRepositoryProvider, d.a.a_2<NotifiedPostRepositoryContract> notifiedPostRepositoryProvider, d.a.a_2<Clock> clockProvider) {
        return new UseCaseProvider(module, postRepositoryProvider, notifiedPostRepositoryProvider, clockProvider);
    }
}
