/*
 * Wraps a CatalogMapper and offers its featured-apps stream as a use case, so callers subscribe to
 * the Observable it returns and never touch the repository directly.
 */
package com.lordavio.maxwell.framework.catalog.domain.usecase;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import rx.Observable;

import java.util.Collection;

/**
 * Loads the featured apps.
 */
public class SettingsUseCase {

    private final CatalogMapper repository;

    public SettingsUseCase(CatalogMapper repository) {
        this.repository = repository;
    }

    /**
     * The argument is never read, so callers may pass null.
     */
    public Observable<Collection<CatalogApp>> execute(Void aVoid) {
        // Hands back the repository's Observable as it is, with no scheduling or mapping added, so
        // the caller picks the threads it runs on.
        return repository.getFeaturedApps();
    }
}
