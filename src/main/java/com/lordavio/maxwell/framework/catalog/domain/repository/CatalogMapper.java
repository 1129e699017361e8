/*
 * Contract that the catalog use cases call: two lists of domain apps, featured and full, and a
 * cache clear that reports back through a Void Observable.
 */
package com.lordavio.maxwell.framework.catalog.domain.repository;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

import rx.Observable;

import java.util.Collection;

/**
 * The catalog repository, as the use cases see it.
 */
public interface CatalogMapper {

    Observable<Collection<CatalogApp>> getFeaturedApps();

    Observable<Collection<CatalogApp>> getApps();

    Observable<Void> clearCache();
}
