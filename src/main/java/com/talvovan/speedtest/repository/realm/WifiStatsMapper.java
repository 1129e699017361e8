/*
 * Converts speed measurements both ways between RealmWifiStats and the domain WifiStats, copying
 * each field directly.
 */
package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.converter.Converter;
import com.talvovan.speedtest.domain.model.WifiStats;

import java.security.InvalidParameterException;

public class WifiStatsMapper extends Converter<RealmWifiStats, WifiStats> {

    @Override
    public WifiStats convert(RealmWifiStats stats) {
        // Null input throws InvalidParameterException instead of being skipped.
        if (stats == null) {
            throw new InvalidParameterException();
        }
        return WifiStats.builder()
                .setWifiId(stats.getStatsId())
                .setTimestamp(stats.getTimestamp())
                .setDownSpeed(stats.getDownloadSpeed())
                .setUpSpeed(stats.getUploadSpeed())
                .build();
    }

    public RealmWifiStats toRealm(WifiStats stats) {
        if (stats == null) {
            throw new InvalidParameterException();
        }
        RealmWifiStats realm = new RealmWifiStats();
        // statsId is written from getWifiId and read back through setWifiId, so a round trip keeps
        // the same number.
        realm.setStatsId(stats.getWifiId());
        realm.setTimestamp(stats.getTimestamp());
        realm.setDownloadSpeed(stats.getDownSpeed());
        realm.setUploadSpeed(stats.getUpSpeed());
        return realm;
    }
}
