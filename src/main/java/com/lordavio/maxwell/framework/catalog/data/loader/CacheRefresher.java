package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import g.g_2;

import java.util.Collection;

public class CacheRefresher {

    /**
     * This field is package-visible so that SaveAppsAction can reach the loader's saveApps.
     */
    final CacheAwareAppsLoader loader;
    private final b.a_2<ConcatAppsLoader> lazyLoader;

    public CacheRefresher(CacheAwareAppsLoader loader, b.a_2<ConcatAppsLoader> lazyLoader) {

        this.loader = loader;
        this.lazyLoader = lazyLoader;
    }

    // When the cached loader is not ready, the cache is cleared and refilled from the source loader.
    public CacheAwareAppsLoader refreshIfNeeded() {
        if (!loader.isReady()) {
            // The cache is cleared before the source is asked for items, so stale rows do not mix
            // with the new ones.
            loader.onBusy();
            // lazyLoader.b() is called only in this branch, when a refresh is needed.
            g_2<Collection<CatalogAppEntity>> source = lazyLoader.b().getItems();
            SaveAppsAction saveAppsAction = new SaveAppsAction(this);
            source.b(saveAppsAction);
        }
        return loader;
    }
}
