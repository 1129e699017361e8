/*
 * Shows one saved Wi-Fi network as a list row. setItem writes the name and its first letter as an
 * icon title, plus either an active label or the time since the last connection. It colours the
 * label and badge by connection state, hands a copy of the network's stats to the expandable
 * section, and shows that section only while connected. The NetworkChecker decides the connection
 * state afresh on each call.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.presentation.main.adapter.WifiAdapter.AdapterListener;
import com.talvovan.speedtest.support.NetworkChecker;

import java.util.ArrayList;
import java.util.Calendar;

public class MainAdapterItemView extends FrameLayout {
    private final AdapterListener expandListener;
    private final NetworkChecker connectionChecker;

    @Bind(R.id.header_wifi_name)
    protected TextView name;
    @Bind(R.id.header_wifi_last_connection)
    protected TextView lastConnection;
    @Bind(R.id.header_icon_title)
    protected TextView headerIconTitle;
    @Bind(R.id.header_icon_status_badge)
    protected FrameLayout headerIconBadge;
    @Bind(R.id.expandable_container)
    protected MainAdapterExpandableItemView expandableItemView;

    public MainAdapterItemView(Context context, AdapterListener listener, NetworkChecker connectionChecker) {
        super(context);

        this.connectionChecker = connectionChecker;
        this.expandListener = listener;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.main_item_view, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which is what assigns expandableItemView; before it the
        // field is null.
        expandableItemView.setListener(expandListener);
    }

    private void hideExpandable() {
        expandableItemView.setVisibility(GONE);
    }

    private void showExpandable() {
        expandableItemView.setVisibility(VISIBLE);
    }


    public void setItem(Wifi wifi) {
        name.setText(wifi.getName());
        // The name must be non-empty, since substring(0,1) throws on an empty string; a name such
        // as "home" gives the title "H".
        headerIconTitle.setText(wifi.getName().substring(0,1).toUpperCase());

        boolean isConnected = connectionChecker.isConnectedTo(wifi.getId());
        // When not connected, the label is relative to the current time, with a minimum resolution
        // of 0 and abbreviated units. A connection two minutes earlier therefore shows as a short
        // form of "2 minutes ago".
        String connectionString = isConnected ?
                getContext().getString(R.string.network_active):
                DateUtils.getRelativeTimeSpanString(wifi.getLastConnection(),
                        Calendar.getInstance().getTimeInMillis(),
                        0,
                        DateUtils.FORMAT_ABBREV_RELATIVE).toString();

        lastConnection.setText(connectionString);
        if (isConnected){
            lastConnection.setTextColor(getResources().getColor(R.color.text_active));
            headerIconBadge.setBackgroundDrawable(getResources().getDrawable(R.drawable.header_icon_wifi_background));
        }
        else {
            lastConnection.setTextColor(getResources().getColor(R.color.default_black));
            headerIconBadge.setBackgroundDrawable(getResources().getDrawable(R.drawable.header_icon_wifi_off_background));
        }

        // A new list is passed so the expandable view holds its own list; later additions to or
        // removals from the network's stats list do not reach it.
        expandableItemView.setItem(new ArrayList<>(wifi.getStatsList()));

        if (isConnected){
            showExpandable();
        } else {
            hideExpandable();
        }
    }
}
