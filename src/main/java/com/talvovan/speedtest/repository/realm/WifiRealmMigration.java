/*
 * Realm migration that runs when the stored schema version is older than the configured one; from
 * version 0 it creates two post tables, and it leaves any other starting version untouched.
 */
package com.talvovan.speedtest.repository.realm;

import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;

public class WifiRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Initial schema: post tables
        if (oldVersion == 0) {
            // REQUIRED marks the string fields non-nullable; notificationDate and fetched are
            // primitives, which Realm stores as non-null without an attribute.
            schema.create("RealmNotifiedPost")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.REQUIRED)
                    .addField("shortDescription", String.class, FieldAttribute.REQUIRED)
                    .addField("description", String.class, FieldAttribute.REQUIRED)
                    .addField("slug", String.class, FieldAttribute.REQUIRED)
                    .addField("url", String.class, FieldAttribute.REQUIRED)
                    .addField("imageUrl", String.class, FieldAttribute.REQUIRED)
                    .addField("notificationDate", long.class)
                    .addField("fetched", boolean.class);

            // Same columns as RealmNotifiedPost minus the notification fields, with an enabled
            // flag instead; id is the primary key in both tables.
            schema.create("RealmPost")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.REQUIRED)
                    .addField("shortDescription", String.class, FieldAttribute.REQUIRED)
                    .addField("description", String.class, FieldAttribute.REQUIRED)
                    .addField("slug", String.class, FieldAttribute.REQUIRED)
                    .addField("url", String.class, FieldAttribute.REQUIRED)
                    .addField("imageUrl", String.class, FieldAttribute.REQUIRED)
                    .addField("enabled", boolean.class);

            oldVersion++;
        }
    }
}
