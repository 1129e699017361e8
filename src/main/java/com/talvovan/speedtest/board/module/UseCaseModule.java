package com.talvovan.speedtest.board.module;

import com.talvovan.speedtest.services.BoardNotificationProvider;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.domain.usecase.LoadPostsUseCase;
import com.lordavio.board.service.PostNotifier;
import com.lordavio.time.Clock;

/**
 * maxRetries is passed unchanged to every LoadPostsUseCase and is never checked, so zero or negative
 * values reach the use case.
 */
public class UseCaseModule {
    private final int maxRetries;

    public UseCaseModule(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    LoadPostsUseCase createUseCase(PostRepositoryContract repository, NotifiedPostRepositoryContract notifiedPostRepository, Clock clock) {
        return new LoadPostsUseCase(repository, notifiedPostRepository, clock, this.maxRetries);
    }

    PostNotifier adaptService(BoardNotificationProvider provider) {
        return provider;
    }
}
