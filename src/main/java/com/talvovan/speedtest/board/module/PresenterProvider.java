/*
 * Wraps PresenterModule.createPresenter as a Factory. Each get() pulls a GetPostsUseCase and a
 * SchedulingTransformer from their providers, and the module builds a new BoardPresenter bound to
 * its stored view. Because nothing is cached, repeated calls give separate presenters that still
 * share one view.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.usecase.GetPostsUseCase;
import com.lordavio.board.presenter.BoardPresenter;
import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterProvider implements Factory {
    private final PresenterModule module;
    private final Provider<GetPostsUseCase> useCaseProvider;
    private final Provider<SchedulingTransformer> dataProvider;

    @Override
    public Object get() {
        return this.providePresenter();
    }

    public PresenterProvider(PresenterModule module, Provider<GetPostsUseCase> useCaseProvider, Provider<SchedulingTransformer> dataProvider) {
        // Asserts only run when assertions are enabled; otherwise null arguments are kept and fail
        // at the first get().
        assert module != null;

        this.module = module;
        assert useCaseProvider != null;

        this.useCaseProvider = useCaseProvider;
        assert dataProvider != null;

        this.dataProvider = dataProvider;
    }

    public BoardPresenter providePresenter() {
        // The use case is fetched before the transformer; a null presenter throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.createPresenter(this.useCaseProvider.get(), this.dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoardPresenter> create(PresenterModule module, Provider<GetPostsUseCase> useCaseProvider, Provider<SchedulingTransformer> dataProvider) {
        return new PresenterProvider(module, useCaseProvider, dataProvider);
    }
}
