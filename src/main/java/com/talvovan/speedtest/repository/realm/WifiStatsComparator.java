/*
 * Orders WifiStats by timestamp, oldest first, for sorting a wifi's stats list.
 */
package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.domain.model.WifiStats;

import java.util.Comparator;

class WifiStatsComparator implements Comparator {

    final RealmWifiDataSource source;

    WifiStatsComparator(RealmWifiDataSource source) {
        this.source = source;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTimestamps((WifiStats) lhs, (WifiStats) rhs);
    }

    public int compareTimestamps(WifiStats wifiStats, WifiStats wifiStats2) {
        // Long.compare avoids the overflow that subtracting two long timestamps and casting the
        // result to int could cause.
        return Long.compare(wifiStats.getTimestamp(), wifiStats2.getTimestamp());
    }
}
