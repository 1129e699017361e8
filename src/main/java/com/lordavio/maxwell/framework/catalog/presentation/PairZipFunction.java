/*
 * Combines one featured list and one full list into an android.util.Pair, with featured as first
 * and all apps as second, the order in which CatalogSubscriber passes them to showApps.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.util.Pair;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

import java.util.Collection;

import rx.functions.Func2;

class PairZipFunction implements Func2<Collection<CatalogApp>, Collection<CatalogApp>, Pair<Collection<CatalogApp>, Collection<CatalogApp>>> {
    final CatalogPresenter presenter;

    PairZipFunction(final CatalogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Pair<Collection<CatalogApp>, Collection<CatalogApp>> call(final Collection<CatalogApp> featured, final Collection<CatalogApp> apps) {
        return new Pair<>(featured, apps);
    }
}
