/*
 * Maps a clicked row's adapter position to a wifi index and passes that Wifi to the adapter's
 * action listener, if one is set.
 */
package com.talvovan.speedtest.presentation.main.adapter;

class ItemClickListener implements WifiViewHolder.OnItemClickListener {
    final WifiAdapter adapter;

    ItemClickListener(WifiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        if (adapter.actionListener != null) {
            int wifiPosition = adapter.getWifiPosition(position);
            adapter.actionListener.onWifiClick(adapter.wifis.get(wifiPosition));
        }
    }
}
