package com.lordavio.maxwell.framework.catalog.data.cache.migration;

import io.realm.af;
import io.realm.e_2;
import io.realm.h;
import io.realm.v;

public class RealmCatalogMigration implements v {

    @Override
    public void a(e_2 realm, long oldVersion, long newVersion) {
        af schema = realm.l();
        // Only the step from version 0 is defined. It creates RealmCatalogApp with packageName as
        // the primary key.
        if (oldVersion == 0) {
            schema.a("RealmCatalogApp")
              .a("packageName", String.class, h.PRIMARY_KEY)
              .a("title", String.class, h.REQUIRED)
              .a("rating", float.class, h.REQUIRED)
              .a("imageUrl", String.class, h.REQUIRED)
              .a("mediaUrl", String.class)
              .a("productUrl", String.class)
              .a("type", int.class, h.REQUIRED);

            // oldVersion is advanced so that any later step sees the version this block produced.
            oldVersion++;
        }
    }
}
