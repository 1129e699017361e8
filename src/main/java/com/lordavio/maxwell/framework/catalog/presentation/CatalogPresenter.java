/*
 * Loads the featured and full app lists when started and hands them to a CatalogView. The two
 * observables are zipped into one Pair by PairZipFunction and passed, with a CatalogSubscriber, to
 * SchedulingTransformer. The subscriber then calls showApps and, on completion, showContent.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepository;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.mvp.presenter.Presenter;

import java.util.Collection;

import rx.Observable;

public class CatalogPresenter extends Presenter<CatalogPresenter.CatalogView> {

    private final SchedulingTransformer executor;
    private final SettingsUseCase featuredUseCase;
    private final AppRepository allAppsUseCase;

    public CatalogPresenter(
            final SchedulingTransformer executor,
            final SettingsUseCase featuredUseCase,
            final AppRepository allAppsUseCase) {

        this.executor = executor;
        this.featuredUseCase = featuredUseCase;
        this.allAppsUseCase = allAppsUseCase;
    }

    @Override
    public void onStart() {
        // Zip emits only once both sources have emitted, pairing their items in order; each
        // onStart starts a new subscription.
        executor.subscribe(Observable.zip(featuredUseCase.execute(null), allAppsUseCase.execute(null),
                new PairZipFunction(this)),
                new CatalogSubscriber(this));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public interface CatalogView extends Presenter.PresenterView {
        void showApps(Collection<CatalogApp> featured, Collection<CatalogApp> apps);

        void showContent();
    }
}
