package com.lordavio.board.persistance.post.mapping;

import android.net.Uri;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.PostRealm;
import com.lordavio.mapping.Mapper;

public class PostMapper extends Mapper<PostRealm, Post> {

  /**
   * A null row maps to null instead of throwing, unlike NotifiedPostMapper, so callers must handle
   * a null Post.
   */
  @Override public Post map(PostRealm postRealm) {
    return postRealm != null ? Post.builder()
      .postId(postRealm.getPostId())
      // The API sends no slug: it is the last path segment of the post's address, as in a deep link.
      .slug(Uri.parse(postRealm.getUrl()).getLastPathSegment())
      .title(postRealm.getTitle())
      .author(postRealm.getAuthor())
      .url(postRealm.getUrl())
      .imageUrl(postRealm.getImageUrl())
      .description(postRealm.getDescription())
      .category(postRealm.getCategory())
      .date(postRealm.getDate())
      .build() : null;
  }
}
