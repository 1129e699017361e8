/*
 * Forwards to CatalogMapper.clearCache and adds nothing; whether and when the cache is cleared,
 * and what is emitted, is up to the repository's Observable.
 */
package com.lordavio.maxwell.framework.catalog.domain.usecase;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import rx.Observable;

/**
 * Clears the cached catalog, so the next visit reads the bundled catalog again.
 */
public class CatalogUseCase {

    private final CatalogMapper repository;

    public CatalogUseCase(CatalogMapper repository) {
        this.repository = repository;
    }

    /**
     * The argument is never read, so callers may pass null.
     */
    public Observable<Void> execute(Void aVoid) {
        return repository.clearCache();
    }
}
