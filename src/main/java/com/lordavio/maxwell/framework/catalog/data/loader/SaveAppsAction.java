/*
 * The callback CacheRefresher subscribes with: it casts each emitted collection and saves it
 * through the refresher's cache-aware loader. With the concat source, it runs once for featured
 * apps and once for regular apps.
 */
package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import java.util.Collection;

class SaveAppsAction implements rx.functions.Action1 {

    final CacheRefresher refresher;

    SaveAppsAction(CacheRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public void call(Object t1) {
        saveResult((Collection<CatalogAppEntity>) t1);
    }

    public void saveResult(Collection<CatalogAppEntity> apps) {
        refresher.loader.saveApps(apps);
    }
}
