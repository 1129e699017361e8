package com.lordavio.board.persistance.post.source.realm;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.source.PostSource;
import com.lordavio.board.persistance.post.source.realm.mapper.RealmPostMapper;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;
import com.lordavio.pagination.PageLoaderState;

import g.g_2;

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
    public boolean save(Post post) {
        // Opens its own instance per call and closes it before returning.
        Realm db = Realm.b(realm);
        db.c();
        db.b(mapper.toRealm(post));
        db.d();
        // Every save restarts the age, so saving a batch leaves the timestamp of the last post.
        state.reset();
        db.close();

        return true;
    }

    @Override
    public g_2<Collection<Post>> getItems() {
        Realm db = Realm.b(realm);
        // Mapping has to finish before close, since closing the Realm invalidates the objects it
        // returned.
        g_2 observable = g_2.a((Object) mapper.mapAll(db.b(RealmPost.class).b()));
        db.close();

        return observable;
    }

    // Ready only when cached posts exist and the base state allows it.
    @Override
    public boolean isReady() {
        // Both checks always run; neither is skipped by short-circuiting.
        boolean isEmpty = isEmpty();
        boolean isReady = super.isReady();

        return !isEmpty && isReady;
    }

    @Override
    public void onBusy() {
        Realm db = Realm.b(realm);
        db.c();
        db.b(RealmPost.class).b().d();
        db.d();
        db.close();
    }

    private boolean isEmpty() {
        boolean isEmpty;
        Realm db = Realm.b(realm);
        isEmpty = db.b(RealmPost.class).a() == 0;
        db.close();

        return isEmpty;
    }

    @Override
    public g_2<Post> getPostBySlug(String postSlug) {
        Realm db = Realm.b(realm);
        RealmResults post = db.b(RealmPost.class)
                .a("slug", postSlug)
                .b();
        // Mapped before close for the same reason as getItems.
        g_2 observable = g_2.a(mapper.mapAll(post));
        db.close();

        return observable;
    }
}
