/*
 * Keeps one BoardView and builds BoardPresenter instances around it, so every presenter this
 * module creates reports to that same view.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.usecase.GetPostsUseCase;
import com.lordavio.board.presenter.BoardPresenter;
import com.lordavio.net.SchedulingTransformer;

public class PresenterModule {
    private final BoardPresenter.BoardView view;

    public PresenterModule(BoardPresenter.BoardView view) {
        this.view = view;
    }

    BoardPresenter createPresenter(GetPostsUseCase useCase, SchedulingTransformer schedulingTransformer) {
        return new BoardPresenter(useCase, schedulingTransformer, view);
    }
}
