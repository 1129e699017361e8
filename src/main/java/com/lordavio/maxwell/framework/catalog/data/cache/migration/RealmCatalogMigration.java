/*
 * Migrates the catalog Realm schema. When the old version is 0, it creates the RealmCatalogApp
 * table keyed by packageName. Any other starting version leaves the schema unchanged.
 */
package com.lordavio.maxwell.framework.catalog.data.cache.migration;

import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;

public class RealmCatalogMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            // The names and types match the fields of RealmCatalogApp. mediaUrl and productUrl
            // carry no attribute, so only these two may hold null.
            schema.create("RealmCatalogApp")
              .addField("packageName", String.class, FieldAttribute.PRIMARY_KEY)
              .addField("title", String.class, FieldAttribute.REQUIRED)
              .addField("rating", float.class, FieldAttribute.REQUIRED)
              .addField("imageUrl", String.class, FieldAttribute.REQUIRED)
              .addField("mediaUrl", String.class)
              .addField("productUrl", String.class)
              .addField("type", int.class, FieldAttribute.REQUIRED);

            oldVersion++;
        }
    }
}
