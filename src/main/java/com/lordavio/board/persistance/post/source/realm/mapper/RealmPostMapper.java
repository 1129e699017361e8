/*
 * Converts field by field between the domain Post and the stored RealmPost. map and reverseMap are
 * the Object-typed BiMapper entry points and cast their argument before delegating to toPost and
 * toRealm. Null input in either direction raises InvalidParameterException instead of yielding an
 * empty object.
 */
package com.lordavio.board.persistance.post.source.realm.mapper;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;
import com.lordavio.mapping.BiMapper;

import java.security.InvalidParameterException;

/**
 * Converts between stored and domain posts. Both directions copy the same twelve fields, so a new
 * field must be added to each.
 */
public class RealmPostMapper extends BiMapper {
    @Override
    public Object reverseMap(Object post) {
        return toRealm((Post) post);
    }

    @Override
    public Object map(Object realmPost) {
        return toPost((RealmPost) realmPost);
    }

    public Post toPost(RealmPost realm) {
        // Raised before any getter runs, so a null row fails with InvalidParameterException rather
        // than a NullPointerException.
        if (realm == null) {
            throw new InvalidParameterException();
        }

        // The excerpt column fills the builder's excerpt while toRealm fills it from
        // getShortDescription, and image pairs with imageUrl; a round trip keeps a value only
        // where each such pair names the same data.
        return Post
                .builder()
                .rank(realm.getRank())
                .slug(realm.getSlug())
                .title(realm.getTitle())
                .excerpt(realm.getExcerpt())
                .author(realm.getAuthor())
                .imageUrl(realm.getImage())
                .url(realm.getUrl())
                .featured(realm.isFeatured())
                .postId(realm.getPostId())
                .description(realm.getDescription())
                .category(realm.getCategory())
                .date(realm.getDate())
                .build();
    }

    public RealmPost toRealm(Post post) {
        if (post == null) {
            throw new InvalidParameterException();
        }

        // A new unmanaged row; it is stored only when handed to Realm, as RealmPostSource.accept
        // does with copyToRealmOrUpdate.
        RealmPost realm = new RealmPost();
        realm.setRank(post.getRank());
        // The slug becomes the primary key, so posts with equal slugs overwrite one another when
        // stored.
        realm.setSlug(post.getSlug());
        realm.setTitle(post.getTitle());
        realm.setExcerpt(post.getShortDescription());
        realm.setAuthor(post.getAuthor());
        realm.setImage(post.getImageUrl());
        realm.setUrl(post.getUrl());
        realm.setFeatured(post.isFeatured());
        realm.setPostId(post.getPostId());
        realm.setDescription(post.getDescription());
        realm.setCategory(post.getCategory());
        realm.setDate(post.getDate());

        return realm;
    }
}
