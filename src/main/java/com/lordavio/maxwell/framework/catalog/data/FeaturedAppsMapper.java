/*
 * Wraps the repository's shared mapper as a raw RxJava Func1 for the featured-apps stream. call
 * casts the incoming value to a collection of entities, so an argument of any other type throws
 * ClassCastException.
 */
package com.lordavio.maxwell.framework.catalog.data;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

import rx.functions.Func1;

import java.util.Collection;

class FeaturedAppsMapper implements Func1 {

    final CatalogRepositoryImpl repository;

    FeaturedAppsMapper(CatalogRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public Object call(Object o) {
        return map((Collection<CatalogAppEntity>) o);
    }

    public Collection<CatalogApp> map(Collection<CatalogAppEntity> apps) {
        return repository.mapper.mapAll(apps);
    }
}
