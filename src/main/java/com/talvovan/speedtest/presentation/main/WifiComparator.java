/*
 * Sorts Wifi entries for WifiPresenter, asking the presenter's networkManager about the connection
 * on every comparison rather than caching the answer.
 */
package com.talvovan.speedtest.presentation.main;

import com.talvovan.speedtest.domain.model.Wifi;

import java.util.Comparator;

class WifiComparator implements Comparator {
    final WifiPresenter presenter;

    WifiComparator(WifiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareWifis((Wifi) lhs, (Wifi) rhs);
    }

    // The connected wifi goes first, the rest by most recent connection.
    public int compareWifis(Wifi a, Wifi b) {
        int result;
        if (presenter.networkManager.isConnectedTo(a.getId())) {
            result = -1;
        } else if (presenter.networkManager.isConnectedTo(b.getId())) {
            result = 1;
        } else {
            // The arguments are swapped for descending order: lastConnection 200 against 100 gives
            // Long.compare(100, 200) = -1, so the 200 entry comes first.
            result = Long.compare(b.getLastConnection(), a.getLastConnection());
        }
        return result;
    }
}
