package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.usecase.GetPostsUseCase;
import com.lordavio.board.presenter.BoardPresenter;
import com.lordavio.net.SchedulingTransformer;

/**
 * Holds the board view, so every presenter it creates reports to that same view.
 */
public class PresenterModule {
    private final BoardPresenter.BoardView presenterFactory;

    public PresenterModule(BoardPresenter.BoardView presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    BoardPresenter createPresenter(GetPostsUseCase useCase, SchedulingTransformer schedulingTransformer) {
        return new BoardPresenter(useCase, schedulingTransformer, presenterFactory);
    }
}
