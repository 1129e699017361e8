/*
 * Two-way mapper used on both sides of the cache: map reads cached rows into entities, and
 * reverseMap builds new rows for writing. Both directions copy the same seven fields, so an entity
 * that goes out and comes back matches field by field, and a field added to one type must be added
 * to both methods.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import com.lordavio.mapping.BiMapper;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogApp;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

/**
 * Converts between the Realm cache rows and the entities, field by field.
 */
public class AppEntityFactory extends BiMapper<RealmCatalogApp, CatalogAppEntity> {

    @Override
    public CatalogAppEntity map(RealmCatalogApp realmApp) {
        CatalogAppEntity app = new CatalogAppEntity();
        app.setPackageName(realmApp.getPackageName());
        app.setTitle(realmApp.getTitle());
        app.setRating(realmApp.getRating());
        app.setImageUrl(realmApp.getImageUrl());
        app.setMediaUrl(realmApp.getMediaUrl());
        app.setProductUrl(realmApp.getProductUrl());
        app.setType(realmApp.getType());
        return app;
    }

    @Override
    public RealmCatalogApp reverseMap(CatalogAppEntity app) {
        RealmCatalogApp realmApp = new RealmCatalogApp();
        realmApp.setPackageName(app.getPackageName());
        realmApp.setTitle(app.getTitle());
        realmApp.setRating(app.getRating());
        realmApp.setImageUrl(app.getImageUrl());
        realmApp.setMediaUrl(app.getMediaUrl());
        realmApp.setProductUrl(app.getProductUrl());
        realmApp.setType(app.getType());
        return realmApp;
    }
}
