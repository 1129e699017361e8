/*
 * Sends a tap on the featured card to CatalogActivity.onAppClick, looking up the activity from the
 * sections adapter at click time and using the app captured when the card was bound.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.view.View;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

class FeaturedClickListener implements View.OnClickListener {

    final CatalogSectionsAdapter adapter;
    final CatalogApp app;

    FeaturedClickListener(final CatalogSectionsAdapter adapter, final CatalogApp app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(final View view) {
        adapter.getActivity().onAppClick(app);
    }
}
