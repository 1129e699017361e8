/*
 * Storage contract for catalog app entities: saving, clearing, an emptiness check, and reads split
 * into featured apps and regular apps, each returned as an Observable.
 */
package com.lordavio.maxwell.framework.catalog.data.cache2;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import rx.Observable;

import java.util.Collection;

public interface CatalogCache {

    boolean saveApps(Collection<CatalogAppEntity> collection);

    void clear();

    Observable<Collection<CatalogAppEntity>> loadFeaturedApps();

    Observable<Collection<CatalogAppEntity>> loadApps();

    boolean isEmpty();
}
