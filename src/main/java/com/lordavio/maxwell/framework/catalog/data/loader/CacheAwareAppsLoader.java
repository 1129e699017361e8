/*
 * A page loader that serves catalog apps from the cache. It counts as ready only when the
 * superclass reports ready and the cache holds at least one row. onBusy() wipes the cache,
 * getItems() emits featured apps and then regular apps, and saveApps() is the path by which
 * refreshed data is written back.
 */
package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.pagination.PageLoader;
import com.lordavio.pagination.PageLoaderState;
import com.lordavio.maxwell.framework.catalog.data.cache2.CatalogCache;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import rx.Observable;

import java.util.Collection;

public class CacheAwareAppsLoader extends PageLoader<CatalogAppEntity> implements AppsLoader {

    private final CatalogCache cache;

    public CacheAwareAppsLoader(PageLoaderState loaderState, CatalogCache cache) {
        super(loaderState);
        this.cache = cache;
    }

    @Override
    public boolean isReady() {
        return super.isReady() && !cache.isEmpty();
    }

    @Override
    public void onBusy() {
        cache.clear();
    }

    public Observable<Collection<CatalogAppEntity>> getFeaturedApps() {
        return cache.loadFeaturedApps();
    }

    public Observable<Collection<CatalogAppEntity>> getApps() {
        return cache.loadApps();
    }

    @Override
    public Observable<Collection<CatalogAppEntity>> getItems() {
        return getFeaturedApps().concatWith(getApps());
    }

    @Override
    public boolean accept(CatalogAppEntity catalogAppEntity) {
        // Filtering single entities is not supported; every call throws.
        throw new UnsupportedOperationException();
    }

    public boolean saveApps(Collection<CatalogAppEntity> catalogApps) {
        return cache.saveApps(catalogApps);
    }
}
