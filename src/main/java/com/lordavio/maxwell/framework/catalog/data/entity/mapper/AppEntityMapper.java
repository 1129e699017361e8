/*
 * Parses a catalog section one entry at a time and stamps every result with the caller's type.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Turns one section of the catalog JSON into entities. Each entry's keys are the entity's field
 * names; the type comes from the section, not from the entry.
 */
public class AppEntityMapper {

    /**
     * One Gson per mapper, reused for every entry.
     */
    private final Gson gson = new Gson();

    public Collection<CatalogAppEntity> transform(JsonArray jsonApps, int type) {
        // Sized to the array; an empty array gives an empty list, and entries keep their JSON
        // order.
        Collection<CatalogAppEntity> apps = new ArrayList<>(jsonApps.size());
        for (JsonElement jsonApp : jsonApps) {
            CatalogAppEntity app = gson.fromJson(jsonApp, CatalogAppEntity.class);
            // Set after parsing, so a type key inside the entry is always replaced.
            app.setType(type);
            apps.add(app);
        }
        return apps;
    }
}
