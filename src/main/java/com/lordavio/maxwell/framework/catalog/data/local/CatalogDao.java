/*
 * Serves catalog entries parsed from a JSON resource. Both public methods call fetchApps with a
 * top-level key and a type number: featuredApps with 0, apps with 1. fetchApps parses the document
 * and passes that key's array to the entity mapper.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityMapper;
import com.lordavio.maxwell.framework.catalog.data.resource.ResourceReader;

import rx.Observable;

import java.util.Collection;

public class CatalogDao implements CatalogDataSource {

    private final ResourceReader endpointProvider;
    private final AppEntityMapper entityMapper;

    public CatalogDao(
            ResourceReader endpointProvider,
            AppEntityMapper entityMapper) {

        this.endpointProvider = endpointProvider;
        this.entityMapper = entityMapper;
    }

    @Override
    public Observable<Collection<CatalogAppEntity>> getFeaturedApps() {
        return fetchApps("featuredApps", 0);
    }

    @Override
    public Observable<Collection<CatalogAppEntity>> getApps() {
        return fetchApps("apps", 1);
    }

    /**
     * Reading and parsing happen on every call, before anyone subscribes, because Observable.just
     * wraps an already built collection. A missing key makes getAsJsonArray throw.
     */
    private Observable<Collection<CatalogAppEntity>> fetchApps(String sectionKey, int type) {
        String jsonBody = endpointProvider.readRawResource(R.string.catalog);
        JsonObject response = new JsonParser().parse(jsonBody).getAsJsonObject();

        Collection<CatalogAppEntity> apps = entityMapper.transform(response.get(sectionKey).getAsJsonArray(), type);

        return Observable.just(apps);
    }
}
