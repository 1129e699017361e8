/*
 * A card shown when wifi is connected but not being analysed: it shows the current network's name
 * and initial, a fixed not-linked text, and passes clicks on its run button to an
 * OnSelectWifiListener.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.support.NetworkChecker;

public class MainAdapterItemNotAnalyzingView extends FrameLayout {

    @Bind(R.id.header_wifi_name) protected TextView name;
    @Bind(R.id.header_wifi_last_connection) protected TextView lastConnection;
    @Bind(R.id.header_icon_title) protected TextView headerIconTitle;
    @Bind(R.id.header_icon_status_badge) protected FrameLayout headerIconBadge;

    private final NetworkChecker wifiHelper;

    private final OnSelectWifiListener listener;

    public MainAdapterItemNotAnalyzingView(Context context, OnSelectWifiListener listener,
            NetworkChecker wifiHelper) {
        super(context);
        // Both fields are set before initViews, because showCurrentWifi reads wifiHelper during
        // construction.
        this.listener = listener;
        this.wifiHelper = wifiHelper;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.main_item_not_analyzing_view, this);
        ButterKnife.bind(this);
        showCurrentWifi();
        lastConnection.setText(getContext().getString(R.string.network_not_linked));
    }

    /** Shows the current network's name; the adapter calls it again each time it binds the row. */
    public void showCurrentWifi() {
        WifiInfo wifiInfo = wifiHelper.getWifiInfo();
        // With no wifi info, the name and icon text keep their layout values.
        if (wifiInfo != null) {
            // Strips double quotes, so an SSID reported as "Home" with quotes becomes Home.
            String ssid = wifiInfo.getSSID().replace("\"", "");
            name.setText(ssid);
            // Guards the substring against an empty name; the icon letter is the first character
            // upper-cased, e.g. home gives H.
            if (!ssid.isEmpty()) {
                headerIconTitle.setText(ssid.toUpperCase().substring(0, 1));
            }
        }
    }

    @OnClick(R.id.card_detail_run)
    protected void onClickSelectWifi(View view){
        listener.onSelectWifi();
    }

    public interface OnSelectWifiListener{
        void onSelectWifi();
    }
}
