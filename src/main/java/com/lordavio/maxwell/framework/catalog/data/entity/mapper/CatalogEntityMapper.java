/*
 * One-way mapper from the cached entity to the domain model.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import com.lordavio.mapping.Mapper;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

/**
 * Maps an entity to the domain model: the image becomes the icon and the product URL the URL the
 * catalog opens.
 */
public class CatalogEntityMapper extends Mapper<CatalogAppEntity, CatalogApp> {

    @Override
    public CatalogApp map(CatalogAppEntity app) {
        // Media URL and type are not passed on, so a CatalogApp cannot tell a featured app from
        // one of the full list.
        return new CatalogApp(app.getPackageName(), app.getTitle(), app.getRating(),
                app.getImageUrl(), app.getProductUrl());
    }
}
