package com.lordavio.board.persistance.notified.mapping;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.persistance.notified.realm.NotifiedPostRealm;
import com.lordavio.mapping.BiMapper;

import java.security.InvalidParameterException;

public class NotifiedPostMapper extends BiMapper {

  /**
   * Passing anything other than a NotifiedPost gives a ClassCastException; a null passes the cast
   * and is rejected in toRealm.
   */
  @Override public Object reverseMap(Object notifiedPost) {
    return toRealm((NotifiedPost) notifiedPost);
  }

  @Override public Object map(Object realm) {
    return toDomain((NotifiedPostRealm) realm);
  }

  public NotifiedPost toDomain(NotifiedPostRealm notifiedPostRealm) {
    // A null row throws InvalidParameterException instead of producing a null post.
    if (notifiedPostRealm == null) {
      throw new InvalidParameterException();
    }
    return NotifiedPost.builder()
      .postId(notifiedPostRealm.getPostId())
      .title(notifiedPostRealm.getTitle())
      .author(notifiedPostRealm.getAuthor())
      .url(notifiedPostRealm.getUrl())
      .imageUrl(notifiedPostRealm.getImageUrl())
      .description(notifiedPostRealm.getDescription())
      .category(notifiedPostRealm.getCategory())
      .notificationDate(notifiedPostRealm.getNotificationDate())
      .seen(notifiedPostRealm.isSeen())
      .build();
  }

  public NotifiedPostRealm toRealm(NotifiedPost notifiedPost) {
    if (notifiedPost == null) {
      throw new InvalidParameterException();
    }
    // Builds a new detached object; the post id lands in the primary key, so storing it with
    // copyToRealmOrUpdate replaces any row with the same id.
    NotifiedPostRealm notifiedPostRealm = new NotifiedPostRealm();
    notifiedPostRealm.setPostId(notifiedPost.getPostId());
    notifiedPostRealm.setTitle(notifiedPost.getTitle());
    notifiedPostRealm.setAuthor(notifiedPost.getAuthor());
    notifiedPostRealm.setUrl(notifiedPost.getUrl());
    notifiedPostRealm.setImageUrl(notifiedPost.getImageUrl());
    notifiedPostRealm.setDescription(notifiedPost.getDescription());
    notifiedPostRealm.setCategory(notifiedPost.getCategory());
    notifiedPostRealm.setNotificationDate(notifiedPost.getNotificationDate());
    notifiedPostRealm.setSeen(notifiedPost.isSeen());

    return notifiedPostRealm;
  }
}
