package com.lordavio.board.persistance.realm;

import com.lordavio.board.persistance.notified.realm.NotifiedPostRealm;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;

import io.realm.annotations.RealmModule;

/**
 * Realm module listing the board's model classes.
 */
@RealmModule(classes = {RealmPost.class, NotifiedPostRealm.class})
public class BoardRealmModule {
}
