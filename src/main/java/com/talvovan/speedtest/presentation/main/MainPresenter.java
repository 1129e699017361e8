/*
 * Relays main-screen UI events to a MainView: most click handlers first record a category/action
 * pair through the view's trackEvent, then call the matching open or start method on it. The
 * presenter keeps no state of its own and its lifecycle hooks do nothing. Every method but the
 * constructor reads getView(), so a view must be attached through setView before any of them runs.
 */
package com.talvovan.speedtest.presentation.main;

import com.lordavio.mvp.presenter.Presenter;

public class MainPresenter extends Presenter<MainPresenter.MainView> {

    public MainPresenter() {

    }

    @Override
    public void setView(MainPresenter.MainView view) {
        // On every attach, including a new view, this sets up the toolbar and the tabs.
        super.setView(view);
        getView().setupToolbar();
        getView().setupTabs();

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public void startSpeedTest() {
        getView().startSpeedTest();
    }

    public void setScanEnabled(boolean isActive) {
        getView().setScanEnabled(isActive);
    }

    public boolean isRunTestFabVisible() {
        return getView().isRunTestFabVisible();
    }

    public void onShareClick() {
        trackEvent("main_activity", "click_share");
        getView().openShare();
    }

    /**
     * Tracking is done by the view; the presenter only names the event.
     */
    private void trackEvent(String category, String action) {
        getView().trackEvent(category, action);
    }

    /**
     * The event label depends on fab visibility at click time: a visible fab gives
     * click_fab_run_test, otherwise click_toolbar_run_test; the test starts in both cases.
     */
    public void onRunTestFabClick() {
        if (isRunTestFabVisible()) {
            trackEvent("main_activity", "click_fab_run_test");
        } else {
            trackEvent("main_activity", "click_toolbar_run_test");
        }
        startSpeedTest();
    }

    /**
     * Opens the catalog without recording an event.
     */
    public void onCatalogClick() {
        getView().openCatalog();
    }

    public void onSettingsClick() {
        trackEvent("main_activity", "click_settings");
        getView().openSettings();
    }

    public void onRateClick() {
        trackEvent("main_activity", "click_rate");
        getView().openRate();
    }

    public void onFeedbackClick() {
        trackEvent("main_activity", "click_feedback");
        getView().openFeedback();
    }


    public interface MainView extends Presenter.PresenterView {

        void setupToolbar();

        void startSpeedTest();

        void setScanEnabled(boolean runTestEnabled);

        boolean isRunTestFabVisible();

        void setupTabs();

        void openShare();

        void openCatalog();

        void openSettings();

        void openRate();

        void openFeedback();

        void trackEvent(String category, String action);
    }
}
