package com.lordavio.board.persistance.realm;

import io.realm.annotations.RealmModule;

/**
 * Realm module declared with default arguments; it lists no model classes itself.
 */
@RealmModule()
public class BoardRealmModule {
}
