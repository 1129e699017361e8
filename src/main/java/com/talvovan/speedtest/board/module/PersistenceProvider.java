/*
 * Wraps PersistenceModule.adaptPersistence as a Factory. Each get() takes a RealmNotifiedPostStore
 * from its provider and returns it typed as a NotifiedPostStore, so sharing depends entirely on
 * that provider.
 */
package com.talvovan.speedtest.board.module;

import com.lordavio.board.persistance.notified.store.NotifiedPostStore;
import com.lordavio.board.persistance.notified.store.RealmNotifiedPostStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersistenceProvider implements Factory {
    private final PersistenceModule module;
    private final Provider<RealmNotifiedPostStore> source;

    @Override
    public Object get() {
        return this.providePersistence();
    }

    public PersistenceProvider(PersistenceModule module, Provider<RealmNotifiedPostStore> source) {
        // Assertions only run when enabled; otherwise a null provider is stored and fails later,
        // when get() is called.
        assert module != null;

        this.module = module;
        assert source != null;

        this.source = source;
    }

    public NotifiedPostStore providePersistence() {
        // Because the module returns its argument, this NullPointerException message appears only
        // when the source provider yields null.
        return Preconditions.checkNotNull(this.module.adaptPersistence(this.source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotifiedPostStore> create(PersistenceModule module, Provider<RealmNotifiedPostStore> source) {
        return new PersistenceProvider(module, source);
    }
}
