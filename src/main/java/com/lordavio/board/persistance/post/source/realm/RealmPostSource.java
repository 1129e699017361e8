/*
 * Keeps posts in a local Realm database as a paging PostSource. accept upserts one post and then
 * resets the loader state, getItems and getPostBySlug map stored rows into domain posts, and
 * onBusy deletes every stored post. Each method opens its own Realm instance from the
 * configuration and closes it before returning, so no instance is shared between calls.
 */
package com.lordavio.board.persistance.post.source.realm;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.realm.mapper.RealmPostMapper;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;
import com.lordavio.pagination.PageLoaderState;

import rx.Observable;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.Collection;

public class RealmPostSource extends PostSource {

    private final RealmConfiguration realm;
    private final RealmPostMapper mapper;

    public RealmPostSource(RealmConfiguration realm, RealmPostMapper mapper, PageLoaderState loaderState) {
        super(loaderState);
        this.realm = realm;
        this.mapper = mapper;
    }

    @Override
    public boolean accept(Post post) {
        Realm db = Realm.getInstance(realm);
        db.beginTransaction();
        // Slug is the primary key, so copyToRealmOrUpdate replaces any stored row with the same
        // slug and saving a post twice keeps one row.
        db.copyToRealmOrUpdate(mapper.toRealm(post));
        db.commitTransaction();
        // The reset follows the commit, so the age restarts only once the post is stored.
        state.reset();
        db.close();

        return true;
    }

    @Override
    public Observable<Collection<Post>> getItems() {
        Realm db = Realm.getInstance(realm);
        // Rows are mapped into domain posts before close, since Realm results cannot be read after
        // their instance closes; the observable just emits that already-built collection.
        Observable observable = Observable.just(mapper.mapAll(db.where(RealmPost.class).findAll()));
        db.close();

        return observable;
    }

    // Ready only when cached posts exist and the base state allows it.
    @Override
    public boolean isReady() {
        // isEmpty opens a Realm and counts rows on every call, even when the base state would
        // report not ready.
        boolean isEmpty = isEmpty();
        boolean isReady = super.isReady();

        return !isEmpty && isReady;
    }

    @Override
    public void onBusy() {
        Realm db = Realm.getInstance(realm);
        db.beginTransaction();
        // Deletes all stored posts in one transaction; the state is not reset here, so the next
        // accept is what restarts it.
        db.where(RealmPost.class).findAll().deleteAllFromRealm();
        db.commitTransaction();
        db.close();
    }

    private boolean isEmpty() {
        boolean isEmpty;
        Realm db = Realm.getInstance(realm);
        isEmpty = db.where(RealmPost.class).count() == 0;
        db.close();

        return isEmpty;
    }

    @Override
    public Observable<Post> getPostBySlug(String postSlug) {
        Realm db = Realm.getInstance(realm);
        // Because slug is the primary key, this matches at most one row, and an unknown slug
        // yields an empty result.
        RealmResults post = db.where(RealmPost.class)
                .equalTo("slug", postSlug)
                .findAll();
        // Observable.from emits each mapped post, so an unknown slug gives an observable that
        // completes without emitting instead of erroring.
        Observable observable = Observable.from(mapper.mapAll(post));
        db.close();

        return observable;
    }
}
