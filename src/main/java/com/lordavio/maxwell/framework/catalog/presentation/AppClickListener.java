/*
 * Forwards a tap on an app card to CatalogAppsAdapter's listener, which is read at click time,
 * along with the app captured when the card was bound.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.view.View;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

class AppClickListener implements View.OnClickListener {

    final CatalogAppsAdapter adapter;
    final CatalogApp app;

    AppClickListener(CatalogAppsAdapter adapter, CatalogApp app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAppClick(app);
    }
}
