/*
 * Exposes concrete persistence repositories under their domain contract types. Both methods return
 * their argument itself, so no wrapping or copying takes place.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.persistance.notified.NotifiedPostRepository;
import com.lordavio.board.persistance.post.repository.PostRepository;

public class DomainModule {
    NotifiedPostRepositoryContract adaptNotifiedPostRepository(NotifiedPostRepository repository) {
        return repository;
    }

    PostRepositoryContract adaptPostRepository(PostRepository repository) {
        return repository;
    }
}
