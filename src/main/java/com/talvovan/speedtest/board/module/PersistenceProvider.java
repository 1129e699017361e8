package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.notified.store.NotifiedPostStore;
import com.lordavio.board.persistance.notified.store.RealmNotifiedPostStore;

/**
 * Provides the RealmNotifiedPostStore as a NotifiedPostStore, asking the source provider on every
 * call.
 */
public final class PersistenceProvider implements b.a.b_2 {
    private final PersistenceModule module;
    private final d.a.a_2<RealmNotifiedPostStore> source;

    @Override
    public Object b() {
        return this.providePersistence();
    }

    public PersistenceProvider(PersistenceModule module, d.a.a_2<RealmNotifiedPostStore> source) {
        // Null checks here are active only when assertions are enabled.
        assert module != null;

        this.module = module;
        assert source != null;

        this.source = source;
    }

    public NotifiedPostStore providePersistence() {
        return b.a.d_2.a(this.module.adaptPersistence(this.source.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<NotifiedPostStore> create(PersistenceModule module, d.a.a_2<RealmNotifiedPostStore> source) {
        return new PersistenceProvider(module, source);
    }
}
