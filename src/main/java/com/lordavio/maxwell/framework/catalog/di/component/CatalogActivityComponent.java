/*
 * Entry point that fills a CatalogActivity's injected members, implemented by
 * DaggerCatalogActivityComponent.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;

public interface CatalogActivityComponent {

    void inject(CatalogActivity target);
}
