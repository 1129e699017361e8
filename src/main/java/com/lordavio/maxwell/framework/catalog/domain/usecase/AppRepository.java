/*
 * Forwards to CatalogMapper.getApps and adds no filtering, caching or threading of its own, so
 * callers get exactly what the repository emits.
 */
package com.lordavio.maxwell.framework.catalog.domain.usecase;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import rx.Observable;

import java.util.Collection;

/**
 * Loads the full app list.
 */
public class AppRepository {

    private final CatalogMapper repository;

    public AppRepository(CatalogMapper repository) {
        this.repository = repository;
    }

    /**
     * The argument is never read, so callers may pass null.
     */
    public Observable<Collection<CatalogApp>> execute(Void aVoid) {
        return repository.getApps();
    }
}
