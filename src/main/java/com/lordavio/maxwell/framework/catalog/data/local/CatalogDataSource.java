/*
 * Abstracts where catalog entities come from; each method returns an Observable of entity
 * collections, either featured or all.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import rx.Observable;

import java.util.Collection;

public interface CatalogDataSource {

    Observable<Collection<CatalogAppEntity>> getFeaturedApps();
    Observable<Collection<CatalogAppEntity>> getApps();
}
