/*
 * Three binding methods that each return their argument unchanged, exposing a concrete catalog
 * type as the interface the graph asks for: SubscribeWithSchedulers as SchedulingTransformer,
 * CatalogExecutor as BackgroundExecutor and CatalogRemote as SchedulerProvider.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.cache.CatalogExecutor;
import com.lordavio.net.SubscribeWithSchedulers;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRemote;
import com.lordavio.net.BackgroundExecutor;
import com.lordavio.net.SchedulerProvider;
import com.lordavio.net.SchedulingTransformer;

public class CatalogBindingModule {
    SchedulingTransformer bindCatalogRepository(SubscribeWithSchedulers catalogRepository) {
        return catalogRepository;
    }

    BackgroundExecutor bindCatalogExecutor(CatalogExecutor catalogExecutor) {
        return catalogExecutor;
    }

    SchedulerProvider bindCatalogApi(CatalogRemote catalogApi) {
        return catalogApi;
    }
}
