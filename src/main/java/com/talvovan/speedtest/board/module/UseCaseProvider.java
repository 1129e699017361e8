/*
 * Feeds UseCaseModule.createUseCase from three providers: a post repository, a notified-post
 * repository and a clock. The repositories are typed as domain contracts, matching what
 * DomainAdapterBProvider and DomainAdapterAProvider produce. Nothing is cached, so each call also
 * re-queries every provider, and sharing of repositories or clock depends on those providers.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.domain.usecase.LoadPostsUseCase;
import com.lordavio.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new LoadPostsUseCase per call, using the retry count fixed in the module.
 */
public final class UseCaseProvider implements Factory {
    private final UseCaseModule module;
    private final Provider<PostRepositoryContract> postRepositoryProvider;
    private final Provider<NotifiedPostRepositoryContract> notifiedPostRepositoryProvider;
    /**
     * This clock goes into every use case this factory creates, fetched afresh on each call.
     */
    private final Provider<Clock> clockProvider;

    @Override
    public Object get() {
        return this.provideUseCase();
    }

    public UseCaseProvider(UseCaseModule module, Provider<PostRepositoryContract> postRepositoryProvider, Provider<NotifiedPostRepositoryContract> notifiedPostRepositoryProvider, Provider<Clock> clockProvider) {
        // Assertions run only when enabled; otherwise a null module or provider is kept, and it
        // surfaces as an exception inside provideUseCase.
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
        // Providers are queried in argument order on every call: post repository, then notified
        // repository, then clock. A null from the module throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.createUseCase(this.postRepositoryProvider.get(), this.notifiedPostRepositoryProvider.get(), this.clockProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoadPostsUseCase> create(UseCaseModule module, Provider<PostRepositoryContract> postRepositoryProvider, Provider<NotifiedPostRepositoryContract> notifiedPostRepositoryProvider, Provider<Clock> clockProvider) {
        return new UseCaseProvider(module, postRepositoryProvider, notifiedPostRepositoryProvider, clockProvider);
    }
}
