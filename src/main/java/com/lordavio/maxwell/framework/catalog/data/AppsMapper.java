/*
 * Adapts the repository's shared entity-to-model mapper to a raw RxJava Func1, so it can be passed
 * to Observable.map. call casts its argument to a collection of entities and maps all of them.
 */
package com.lordavio.maxwell.framework.catalog.data;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

import rx.functions.Func1;

import java.util.Collection;

class AppsMapper implements Func1 {

    final CatalogRepositoryImpl repository;

    AppsMapper(CatalogRepositoryImpl repository) {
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
