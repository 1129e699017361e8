package com.lordavio.board.persistance.post.repository;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.board.persistance.cache.PostsCacheSaver;
import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.PostSourceContract;

import rx.Observable;

import java.util.Collection;

public class PostRepository implements PostRepositoryContract {
  final PostSource cache;
  final PostSourceContract remote;

  public PostRepository(PostSource cache, PostSourceContract remote) {
    this.cache = cache;
    this.remote = remote;
  }

  @Override public Observable<Collection<Post>> getPosts() {
    // The cache is read only once ready; otherwise the remote list is fetched and passed to map with
    // a PostsCacheSaver on the cache.
    return this.cache.isReady() ? this.cache.getItems() : this.remote.getItems().map(new PostsCacheSaver(this.cache));
  }

  @Override public Observable<Post> getPost(String id) {
    // Building PostByIdCall makes no remote request itself; the request starts only when its
    // call() runs.
    Observable<Post> remoteObservable = Observable.defer(new PostByIdCall(this, id));
    return this.cache.isReady() ? this.cache.getPostBySlug(id).switchIfEmpty(remoteObservable) : remoteObservable;
  }
}
