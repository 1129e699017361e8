package com.lordavio.board.persistance.post.repository;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.cache.PostCacheSaver;

import g.c.d_2;
import g.g_2;

class PostByIdCall implements d_2 {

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
   * Fetches by slug from the remote source and hands d a PostCacheSaver bound to the repository's
   * cache.
   */
  public g_2<Post> load() {
    return this.repository.remote.getPostBySlug(this.id).d(new PostCacheSaver(this.repository.cache));
  }
}
