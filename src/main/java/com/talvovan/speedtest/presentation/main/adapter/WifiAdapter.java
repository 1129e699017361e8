/*
 * Backs the main wifi list, mixing fixed rows with one row per Wifi. Position 1 is always an ad
 * row; in ACTIVE_WIFI mode position 0 is the first wifi, otherwise it is a not-connected or
 * not-analyzing status row and the wifis start at position 2. Row types, created views, the count
 * and the index mapping all depend on viewType, so after setViewType or setWifis the caller has to
 * notify the RecyclerView itself.
 */
package com.talvovan.speedtest.presentation.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.presentation.main.view.AdItemView;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotAnalyzingView;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotConnectedView;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemView;
import com.talvovan.speedtest.support.NetworkChecker;

import java.util.List;

public class WifiAdapter extends RecyclerView.Adapter {
    final AdapterListener actionListener;
    /**
     * Null until setWifis is called, and getItemCount reads its size, so it must be set before the
     * RecyclerView asks for the count.
     */
    List<Wifi> wifis;
    private ViewType viewType = ViewType.ACTIVE_WIFI;
    /**
     * One listener shared by every holder; it maps clicked positions back through getWifiPosition.
     */
    private WifiViewHolder.OnItemClickListener holderListener = new ItemClickListener(this);
    private final MainAdapterItemNotConnectedView.SelectWifiListener notConnectedListener = new NotConnectedClickListener(this);
    private final MainAdapterItemNotAnalyzingView.OnSelectWifiListener notAnalyzingListener = new NotAnalyzingClickListener(this);
    private final NetworkChecker networkManager;

    public WifiAdapter(AdapterListener listener, NetworkChecker networkManager) {
        this.actionListener = listener;
        this.networkManager = networkManager;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WifiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are 0 wifi row, 1 ad, 2 not-connected, 3 not-analyzing, and createItemView
        // must use the same numbers. ACTIVE_WIFI matches no case and keeps 0 at position 0.
        int type = 0;
        if (position == 1) {
            type = 1;
        } else if (position == 0) {
            switch (viewType) {
                case NO_WIFI_CONNECTED:
                    type = 2;
                    break;
                case WIFI_CONNECTED_NOT_ANALYZING:
                    type = 3;
                    break;
            }
        }
        return type;
    }

    public WifiViewHolder createItemView(ViewGroup containerView, int viewType) {
        FrameLayout view;
        switch (viewType) {
            case 1:
                view = new AdItemView(containerView.getContext());
                break;
            case 2:
                view = new MainAdapterItemNotConnectedView(containerView.getContext(), notConnectedListener);
                break;
            case 3:
                view = new MainAdapterItemNotAnalyzingView(containerView.getContext(),
                        notAnalyzingListener, networkManager);
                break;
            default:
                view = new MainAdapterItemView(containerView.getContext(), actionListener, networkManager);
                break;
        }
        return new WifiViewHolder(view, holderListener);
    }

    public void bindItem(WifiViewHolder holder, int position) {
        if (holder.itemView instanceof MainAdapterItemNotAnalyzingView) {
            ((MainAdapterItemNotAnalyzingView) holder.itemView).showCurrentWifi();
        }
        int wifiPosition = getWifiPosition(position);
        // Fixed rows get an index too, and the size check keeps it in range: with an empty list
        // and a status row, positions 0 and 1 both map to index 0 and nothing is bound.
        // WifiViewHolder.bind ignores rows that are not MainAdapterItemView.
        if (wifiPosition < wifis.size()) {
            holder.bind(wifis.get(wifiPosition));
        }
    }

    // Maps an adapter position to an index in the wifi list, skipping the ad row and, when shown, the status row.
    int getWifiPosition(int position) {
        int wifiPosition = position;
        // In ACTIVE_WIFI, position 0 maps to 0, the ad at 1 maps to 1 and 3 maps to 2; otherwise
        // the status row 0 and the ad 1 both map to 0, and 4 maps to 2.
        if (viewType.equals(ViewType.ACTIVE_WIFI)) {
            if (position != 0 && position > 1) {
                wifiPosition--;
            }
        } else {
            if (position == 1) {
                wifiPosition--;
            } else if (position > 1) {
                wifiPosition = wifiPosition - 2;
            }
        }
        return wifiPosition;
    }

    @Override
    public int getItemCount() {
        // One fixed row in ACTIVE_WIFI, two with a status row, so three wifis give 4 or 5 rows. In
        // ACTIVE_WIFI with an empty list the count is 1: one wifi-type row with nothing bound, and
        // no ad row.
        int itemCount = 1;
        switch (viewType) {
            case NO_WIFI_CONNECTED:
                itemCount = 2;
                break;
            case WIFI_CONNECTED_NOT_ANALYZING:
                itemCount = 2;
        }
        return itemCount + wifis.size();
    }

    public void setWifis(List<Wifi> wifis) {
        this.wifis = wifis;
    }

    public List<Wifi> getWifis() {
        return wifis;
    }

    public enum ViewType {ACTIVE_WIFI, NO_WIFI_CONNECTED, WIFI_CONNECTED_NOT_ANALYZING}

    public interface AdapterListener {
        void onWifiClick(Wifi wifi);

        void onItemClick(int position);

        void onNotConnectedAction();

        void onNotAnalyzingAction();
    }
}
