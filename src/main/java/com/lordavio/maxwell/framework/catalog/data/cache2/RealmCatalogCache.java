package com.lordavio.maxwell.framework.catalog.data.cache2;

import android.content.Context;

import com.lordavio.mapping.BiMapper;
import com.lordavio.maxwell.framework.catalog.data.cache.migration.RealmCatalogMigration;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRealmModule;

import g.g_2;

import io.realm.ae;
import io.realm.k;
import io.realm.r;

import java.util.Collection;

/**
 * The configuration is built once per instance. Every operation opens its own k and closes it
 * before returning.
 */
public class RealmCatalogCache implements CatalogCache {

    private final r realmConfig;
    private final BiMapper<RealmCatalogApp, CatalogAppEntity> entityConverter;

    public RealmCatalogCache(Context context,
      BiMapper<RealmCatalogApp, CatalogAppEntity> entityConverter) {
        realmConfig = buildRealmConfig(context);
        this.entityConverter = entityConverter;
    }

    @Override
    public boolean saveApps(Collection<CatalogAppEntity> collection) {
        k realm = k.b(realmConfig);
        realm.c();
        realm.a(entityConverter.reverseMapAll(collection));
        realm.d();
        realm.close();
        // This method returns true on every path that reaches this line.
        return true;
    }

    @Override
    public void clear() {
        k realm = k.b(realmConfig);
        realm.c();
        // Removes every RealmCatalogApp row, whatever its type.
        realm.b(RealmCatalogApp.class).b().d();
        realm.d();
        realm.close();
    }

    @Override
    public g_2<Collection<CatalogAppEntity>> loadFirstType() {
        return loadByType(0);
    }

    @Override
    public g_2<Collection<CatalogAppEntity>> loadSecondType() {
        return loadByType(1);
    }

    private g_2<Collection<CatalogAppEntity>> loadByType(int type) {
        k realm = k.b(realmConfig);
        // The query column "type" must match the field name in RealmCatalogApp.
        ae<RealmCatalogApp> realmApps = realm.b(RealmCatalogApp.class).a("type", type).b();
        // mapAll runs before close(). Keep that order so the results are converted while the
        // instance is still open.
        g_2<Collection<CatalogAppEntity>> observable = g_2.a(entityConverter.mapAll(realmApps));
        realm.close();
        return observable;
    }

    @Override
    public boolean isEmpty() {
        k realm = k.b(realmConfig);
        long count = realm.b(RealmCatalogApp.class).a();
        realm.close();
        // A store with no rows of either type counts as empty.
        return count == 0;
    }

    private r buildRealmConfig(Context context) {
        // The data lives in the file "catalog.realm". RealmCatalogMigration is attached to this
        // configuration.
        return new r.a_2(context)
          .a("catalog.realm")
          .a(k.m(), new CatalogRealmModule())
          .a(0L)
          .a(new RealmCatalogMigration())
          .a();
    }
}
