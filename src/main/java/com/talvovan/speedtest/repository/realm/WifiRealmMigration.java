package com.talvovan.speedtest.repository.realm;

import io.realm.af;
import io.realm.e_2;
import io.realm.h;
import io.realm.v;

public class WifiRealmMigration implements v {

    @Override
    public void a(e_2 realm, long oldVersion, long newVersion) {
        af schema = realm.l();
        // Initial schema: post tables
        if (oldVersion == 0) {
            // Both tables key on an int id and mark every string column required, so null strings
            // cannot be stored.
            schema.a("RealmNotifiedPost")
                    .a("id", int.class, h.PRIMARY_KEY)
                    .a("title", String.class, h.REQUIRED)
                    .a("shortDescription", String.class, h.REQUIRED)
                    .a("description", String.class, h.REQUIRED)
                    .a("slug", String.class, h.REQUIRED)
                    .a("url", String.class, h.REQUIRED)
                    .a("imageUrl", String.class, h.REQUIRED)
                    .a("notificationDate", long.class)
                    .a("fetched", boolean.class);

            schema.a("RealmPost")
                    .a("id", int.class, h.PRIMARY_KEY)
                    .a("title", String.class, h.REQUIRED)
                    .a("shortDescription", String.class, h.REQUIRED)
                    .a("description", String.class, h.REQUIRED)
                    .a("slug", String.class, h.REQUIRED)
                    .a("url", String.class, h.REQUIRED)
                    .a("imageUrl", String.class, h.REQUIRED)
                    .a("enabled", boolean.class);

            oldVersion++;
        }
    }
}
