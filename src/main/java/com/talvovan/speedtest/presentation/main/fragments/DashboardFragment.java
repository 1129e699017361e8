/*
 * Shows the wifi dashboard as a RecyclerView and serves as WifiPresenter's view. After the
 * activity is created it injects its presenter and network checker from the host's component and
 * attaches itself to the presenter. Each resume asks the presenter to update the wifi state and
 * registers a connection-change receiver until pause. The presenter pushes data back through
 * setWifis, which builds the adapter and wires the list, and through setConnectionState, which
 * picks the adapter's row type and the loading flag. The listener and decoration helpers in this
 * package call back into its package-private members.
 */
package com.talvovan.speedtest.presentation.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.di.ComponentProvider;
import com.talvovan.speedtest.di.component.MainComponent;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.presentation.main.WifiPresenter;
import com.talvovan.speedtest.presentation.main.adapter.WifiAdapter;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.mvp.android.PresenterFragment;
import com.lordavio.tracker.Analytics;

import java.util.List;

public class DashboardFragment extends PresenterFragment<WifiPresenter, WifiPresenter.WifiView>
        implements WifiPresenter.WifiView {

    /**
     * Both are filled by DashboardFragmentInjector from the host's MainComponent; they stay null
     * if no component is found.
     */
    WifiPresenter presenter;
    NetworkChecker wifiHelper;

    @Bind(R.id.main_recycler) RecyclerView recyclerView;

    private WifiAdapter adapter;

    /**
     * Built with this fragment at construction; it is registered only between onResume and
     * onPause.
     */
    private final UpdateNetworkReceiver wifiListener = new WifiStateListener(this);

    private WifiAdapter.AdapterListener itemListener = new WifiItemListener(this);

    @Override
    protected WifiPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected WifiPresenter.WifiView getPresenterView() {
        return this;
    }

    private final RecyclerView.ItemDecoration decoration = new CardSpacingDecoration(this);

    public DashboardFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before setView, since presenter is null until the component injects
        // it.
        injectDependencies();
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes state first, then listens for connection changes, which call presenter.refresh
        // through WifiStateListener.
        presenter.updateWifiState();
        wifiListener.register(getActivity());
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause so the receiver registered in onResume is released with
        // the same activity.
        wifiListener.unregister(getActivity());
        super.onPause();
    }

    private void injectDependencies() {
        MainComponent component = getComponent(MainComponent.class);
        if (component != null) {
            component.inject(this);
        }
    }

    /**
     * Linear scan that returns null when no wifi has that id. It needs the adapter, so setWifis
     * must have run first.
     */
    Wifi findWifiById(int id) {
        List<Wifi> wifis = adapter.getWifis();
        for (Wifi wifi : wifis) {
            if (wifi.getId() == id) {
                return wifi;
            }
        }
        return null;
    }

    final void onWifiSelected(Wifi wifi) {
        presenter.bind(wifi);
    }

    /**
     * True for the last position and beyond: with 5 items, positions 4 and up count.
     */
    boolean isNearEnd(int position, int itemCount) {
        return position >= (itemCount - 1);
    }

    /**
     * Only a two-item list has a footer, at position 1.
     */
    final boolean isFooterPosition(int position, int itemCount) {
        return itemCount == 2 && position == 1;
    }

    @Override
    public void showWifiSelection() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void showWifiDetails(Wifi wifi) {
        startActivity(DetailsActivity.newIntent(getActivity(), wifi));
    }

    @Override
    public void setWifis(List<Wifi> wifis) {
        // A fresh adapter is built on every call and handed the shared item listener and network
        // checker.
        adapter = new WifiAdapter(itemListener, wifiHelper);
        adapter.setWifis(wifis);
        
        // The host activity must be a MainActivity, which supplies the layout manager and scroll
        // listener; any other host fails with ClassCastException.
        recyclerView.setLayoutManager(((MainActivity)(getActivity())).getLayoutManager());
        recyclerView.addOnScrollListener(((MainActivity)(getActivity())).getScrollListener());
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void notifyDataChanged() {
        // The adapter is null until setWifis runs, so this and setConnectionState must not be called
        // before it.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loading is forwarded to the presenter; setConnectionState passes false only for
     * NO_WIFI_CONNECTED and true for the other two states.
     */
    private void setLoading(boolean running) {
        presenter.setRunning(running);
    }

    @Override
    public void setConnectionState(WifiPresenter.ConnectionState state) {
        switch (state) {
            case NO_WIFI_CONNECTED:
                setLoading(false);
                adapter.setViewType(WifiAdapter.ViewType.NO_WIFI_CONNECTED);
                break;
            case WIFI_CONNECTED_NOT_ANALYZING:
                setLoading(true);
                adapter.setViewType(WifiAdapter.ViewType.WIFI_CONNECTED_NOT_ANALYZING);
                break;
            case WIFI_ACTIVE:
                setLoading(true);
                adapter.setViewType(WifiAdapter.ViewType.ACTIVE_WIFI);
                break;
        }
    }

    @Override
    public void trackEvent(String category, String action) {
        Analytics.track(getContext(), category, action);
    }

    /**
     * Returns null when there is no context or it is not a ComponentProvider; a provider whose
     * component is not of componentType makes cast throw ClassCastException.
     */
    private <C> C getComponent(Class<C> componentType) {
        Context context = getContext();
        if (context != null) {
            if (context instanceof ComponentProvider) {
                ComponentProvider provider = (ComponentProvider)context;
                Object component = provider.get();
                return componentType.cast(component);
            }
        }
        return null;
    }
}
