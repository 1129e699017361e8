/*
 * A source-side loader that reads catalog apps straight from a CatalogDataSource, with no cache in
 * between. Because of concatWith, the regular-apps stream is subscribed only after the featured
 * stream completes. CacheRefresher uses this loader to refill the cache.
 */
package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDataSource;

import rx.Observable;

import java.util.Collection;

public class ConcatAppsLoader implements AppsLoader {

    private final CatalogDataSource source;

    public ConcatAppsLoader(CatalogDataSource dataSource) {
        source = dataSource;
    }

    public Observable<Collection<CatalogAppEntity>> getFeaturedApps() {
        return source.getFeaturedApps();
    }

    public Observable<Collection<CatalogAppEntity>> getApps() {
        return source.getApps();
    }

    @Override
    public Observable<Collection<CatalogAppEntity>> getItems() {
        // Featured apps are passed first, and the full list is passed to concatWith().
        return getFeaturedApps().concatWith(getApps());
    }
}
