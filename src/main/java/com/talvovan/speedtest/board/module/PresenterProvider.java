package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.usecase.BoardUseCase;
import com.lordavio.board.presenter.BoardPresenter;
import com.lordavio.net.SchedulingTransformer;

/**
 * Each call creates a new BoardPresenter, fetching a use case and a scheduling transformer from
 * the providers.
 */
public final class PresenterProvider implements b.a.b_2 {
    private final PresenterModule module;
    private final d.a.a_2<BoardUseCase> useCaseProvider;
    private final d.a.a_2<SchedulingTransformer> dataProvider;

    @Override
    public Object b() {
        return this.providePresenter();
    }

    public PresenterProvider(PresenterModule module, d.a.a_2<BoardUseCase> useCaseProvider, d.a.a_2<SchedulingTransformer> dataProvider) {
        // Asserts only run with assertions enabled; with them off, a null provider surfaces on the
        // first providePresenter call.
        assert module != null;

        this.module = module;
        assert useCaseProvider != null;

        this.useCaseProvider = useCaseProvider;
        assert dataProvider != null;

        this.dataProvider = dataProvider;
    }

    public BoardPresenter providePresenter() {
        return b.a.d_2.a(this.module.createPresenter(this.useCaseProvider.b(), this.dataProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<BoardPresenter> create(PresenterModule module, d.a.a_2<BoardUseCase> useCaseProvider, d.a.a_2<SchedulingTransformer> dataProvider) {
        return new PresenterProvider(module, useCaseProvider, dataProvider);
    }
}
