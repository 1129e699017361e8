package com.lordavio.board.persistance.post.repository;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.cache.PostCacheSaver;

import rx.functions.Func0;
import rx.Observable;

class PostByIdCall implements Func0 {

  final PostRepository repository;
  final String id;

  PostByIdCall(PostRepository repository, String id) {
    this.repository = repository;
    this.id = id;
  }

  @Override public Object call() {
    return this.load();
  }

  /**
   * Fetches by slug from the remote source and hands map a PostCacheSaver bound to the repository's
   * cache.
   */
  public Observable<Post> load() {
    return this.repository.remote.getPostBySlug(this.id).map(new PostCacheSaver(this.repository.cache));
  }
}
