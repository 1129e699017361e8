package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import rx.Observable;

import java.util.Collection;
import dagger.Lazy;

public class CacheRefresher {

    /**
     * This field is package-visible so that SaveAppsAction can reach the loader's saveApps.
     */
    final CacheAwareAppsLoader loader;
    private final Lazy<ConcatAppsLoader> lazyLoader;

    public CacheRefresher(CacheAwareAppsLoader loader, Lazy<ConcatAppsLoader> lazyLoader) {

        this.loader = loader;
        this.lazyLoader = lazyLoader;
    }

    // When the cached loader is not ready, the cache is cleared and refilled from the source loader.
    public CacheAwareAppsLoader refreshIfNeeded() {
        if (!loader.isReady()) {
            // The cache is cleared before the source is asked for items, so stale rows do not mix
            // with the new ones.
            loader.onBusy();
            // lazyLoader.get() is called only in this branch, when a refresh is needed.
            Observable<Collection<CatalogAppEntity>> source = lazyLoader.get().getItems();
            SaveAppsAction saveAppsAction = new SaveAppsAction(this);
            source.subscribe(saveAppsAction);
        }
        return loader;
    }
}
