/*
 * Presenter for the detail screen. It holds the Wi-Fi id set by the activity, subscribes to that
 * network's data in onStart through useCase with a WifiSubscriber, and cancels that subscription
 * in onStop. setWifiId must be called before onStart, or the lookup uses 0. User actions arrive as
 * runSpeedTest, deleteWifi and closeView, and connection changes arrive as onNetworkStatusChanged;
 * each is turned into calls on the DetailsView.
 */
package com.talvovan.speedtest.presentation.details;

import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.domain.usecase.WifiUseCase;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;
import com.lordavio.mvp.presenter.Presenter;

import rx.Subscription;

import java.util.List;

public class DetailsPresenter extends Presenter<DetailsPresenter.DetailsView> {


    /**
     * Set in onStart; onStop unsubscribes without a null check, so onStart must have run first.
     */
    private Subscription subscription;

    private final SchedulingTransformer useCase;

    /**
     * Package-private because WifiSubscriber reads it to check whether the device is connected to
     * this network.
     */
    final NetworkChecker networkChecker;

    private final WifiByIndexUseCase wifiRepository;

    private final WifiUseCase deleteWifiUseCase;

    private int wifiId;

    public DetailsPresenter(SchedulingTransformer useCase, NetworkChecker networkChecker, WifiByIndexUseCase wifiRepository, WifiUseCase deleteWifiUseCase) {
        this.useCase = useCase;
        this.networkChecker = networkChecker;
        this.wifiRepository = wifiRepository;
        this.deleteWifiUseCase = deleteWifiUseCase;
    }

    @Override
    public void onStart() {
        subscription = useCase.subscribe(wifiRepository.execute(wifiId), new WifiSubscriber(this));
    }

    @Override
    public void onStop() {
        subscription.unsubscribe();
    }

    @Override
    public void onDestroy() {

    }

    public void setWifiId(int id) {
        this.wifiId = id;
    }

    public void deleteWifi() {
        // The returned subscription is not stored, so onStop does not cancel a running delete; the
        // view is captured at the moment of the call.
        useCase.subscribe(deleteWifiUseCase.execute(wifiId), new DeleteWifiSubscriber(getView()));
    }

    private class DeleteWifiSubscriber extends DefaultSubscriber {
        private final DetailsView view;

        private DeleteWifiSubscriber(DetailsView view) {
            this.view = view;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // On success the monitor service is requested first, and then the screen closes.
            view.startMonitorService();
            view.closeView();
        }
    }

    public void runSpeedTest() {
        getView().openNetworkCheck();
    }

    public void closeView() {
        getView().closeView();
    }

    public void onNetworkStatusChanged(boolean connected) {
        getView().showNetworkStatus(connected);
    }

    public interface DetailsView extends Presenter.PresenterView {

        void showUploadSpeed(float uploadSpeed);

        void setToolbarTitle(String title);

        void showStats(List<WifiStats> wifiStats);

        void showNetworkStatus(boolean connected);

        void showDownloadSpeed(float downloadSpeed);

        void showWifiName(String name);

        void closeView();

        void openNetworkCheck();

        void startMonitorService();
    }
}
