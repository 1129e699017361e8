/*
 * A Realm-backed CatalogCache kept in the catalog.realm file. On save, entities become
 * RealmCatalogApp rows through reverseMapAll; on load, rows become entities again through mapAll.
 * Loads filter on the type field, 0 for featured apps and 1 for regular apps, and wrap the
 * finished list in Observable.just.
 */
package com.lordavio.maxwell.framework.catalog.data.cache2;

import android.content.Context;

import com.lordavio.mapping.BiMapper;
import com.lordavio.maxwell.framework.catalog.data.cache.migration.RealmCatalogMigration;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRealmModule;

import rx.Observable;

import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Collection;

/**
 * The configuration is built once per instance. Every operation opens its own Realm and closes it
 * before returning.
 */
public class RealmCatalogCache implements CatalogCache {

    private final RealmConfiguration realmConfig;
    private final BiMapper<RealmCatalogApp, CatalogAppEntity> entityConverter;

    public RealmCatalogCache(Context context,
      BiMapper<RealmCatalogApp, CatalogAppEntity> entityConverter) {
        realmConfig = buildRealmConfig(context);
        this.entityConverter = entityConverter;
    }

    @Override
    public boolean saveApps(Collection<CatalogAppEntity> collection) {
        Realm realm = Realm.getInstance(realmConfig);
        realm.beginTransaction();
        // copyToRealm inserts managed copies of the converted rows, and the one transaction
        // commits all of them together.
        realm.copyToRealm(entityConverter.reverseMapAll(collection));
        realm.commitTransaction();
        realm.close();
        // There is no path that returns false.
        return true;
    }

    @Override
    public void clear() {
        Realm realm = Realm.getInstance(realmConfig);
        realm.beginTransaction();
        // This deletes every RealmCatalogApp row; other model classes in the same file are left
        // untouched.
        realm.where(RealmCatalogApp.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public Observable<Collection<CatalogAppEntity>> loadFeaturedApps() {
        return loadByType(0);
    }

    @Override
    public Observable<Collection<CatalogAppEntity>> loadApps() {
        return loadByType(1);
    }

    private Observable<Collection<CatalogAppEntity>> loadByType(int type) {
        Realm realm = Realm.getInstance(realmConfig);
        RealmResults<RealmCatalogApp> realmApps = realm.where(RealmCatalogApp.class).equalTo("type", type).findAll();
        // mapAll runs before close(), so the entities are built while the results are still
        // readable. The Observable then emits that finished list, not live results.
        Observable<Collection<CatalogAppEntity>> observable = Observable.just(entityConverter.mapAll(realmApps));
        realm.close();
        return observable;
    }

    @Override
    public boolean isEmpty() {
        Realm realm = Realm.getInstance(realmConfig);
        long count = realm.where(RealmCatalogApp.class).count();
        realm.close();
        return count == 0;
    }

    private RealmConfiguration buildRealmConfig(Context context) {
        // The schema version is 0 and the migration is attached. Realm runs RealmCatalogMigration
        // on an existing file only when this version is raised.
        return new RealmConfiguration.Builder(context)
          .name("catalog.realm")
          .modules(Realm.getDefaultModule(), new CatalogRealmModule())
          .schemaVersion(0L)
          .migration(new RealmCatalogMigration())
          .build();
    }
}
