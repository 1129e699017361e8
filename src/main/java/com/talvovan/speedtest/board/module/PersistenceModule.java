/*
 * Exposes a RealmNotifiedPostStore as a NotifiedPostStore, returning the same object unchanged.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.notified.store.NotifiedPostStore;
import com.lordavio.board.persistance.notified.store.RealmNotifiedPostStore;

public class PersistenceModule {
    NotifiedPostStore adaptPersistence(RealmNotifiedPostStore store) {
        return store;
    }
}
