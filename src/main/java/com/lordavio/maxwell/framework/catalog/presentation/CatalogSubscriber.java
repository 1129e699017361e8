/*
 * Receives the zipped lists from CatalogPresenter and forwards them to its view: showApps for each
 * non-null pair, then showContent when the stream completes.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.util.Pair;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;

import java.util.Collection;

class CatalogSubscriber extends DefaultSubscriber<Pair<Collection<CatalogApp>, Collection<CatalogApp>>> {

    final CatalogPresenter presenter;

    CatalogSubscriber(final CatalogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        presenter.getView().showContent();
    }

    @Override
    public void onNext(final Pair<Collection<CatalogApp>, Collection<CatalogApp>> result) {
        super.onNext(result);
        // A null pair is skipped and leaves the list unbound; completion still reveals the
        // content.
        if (result != null) {
            presenter.getView().showApps(result.first, result.second);
        }
    }
}
