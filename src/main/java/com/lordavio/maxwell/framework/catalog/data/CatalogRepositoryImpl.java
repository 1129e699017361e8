package com.lordavio.maxwell.framework.catalog.data;

import com.lordavio.mapping.Mapper;
import com.lordavio.maxwell.framework.catalog.data.loader.CacheRefresher;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import rx.Observable;

import java.util.Collection;

/**
 * Retrieves Catalog apps data and transforms it to <code>CatalogApp</code> domain model.
 *
 * @see CatalogApp
 */
public class CatalogRepositoryImpl implements CatalogMapper {

    private final CacheRefresher remoteDataSource;
    /**
     * Package-private so FeaturedAppsMapper and AppsMapper can read it through repository.mapper.
     */
    final Mapper<CatalogAppEntity, CatalogApp> mapper;

    public CatalogRepositoryImpl(
        CacheRefresher remoteDataSource,
        Mapper<CatalogAppEntity, CatalogApp> mapper) {
        this.remoteDataSource = remoteDataSource;
        this.mapper = mapper;
    }

    @Override
    public Observable<Collection<CatalogApp>> getFeaturedApps() {
        // Every read calls refreshIfNeeded() first, then queries the source it returns.
        return remoteDataSource.refreshIfNeeded().getFeaturedApps()
            .map(new FeaturedAppsMapper(this));
    }

    @Override
    public Observable<Collection<CatalogApp>> getApps() {
        return remoteDataSource.refreshIfNeeded().getApps()
            .map(new AppsMapper(this));
    }

    @Override
    public Observable<Void> clearCache() {
        // onBusy() on the refreshed source clears its cache; it has no result. The returned value
        // carries null.
        remoteDataSource.refreshIfNeeded().onBusy();
        return Observable.just((Void) null);
    }
}
