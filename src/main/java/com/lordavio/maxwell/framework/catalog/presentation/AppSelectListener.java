/*
 * Lets the inner apps grid report a chosen app to CatalogActivity. The activity is fetched from
 * the sections adapter at click time, so setActivity must have run first.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

class AppSelectListener implements CatalogAppsAdapter.OnAppClickListener {

    final CatalogSectionsAdapter adapter;

    AppSelectListener(final CatalogSectionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAppClick(CatalogApp app) {
        adapter.getActivity().onAppClick(app);
    }
}
