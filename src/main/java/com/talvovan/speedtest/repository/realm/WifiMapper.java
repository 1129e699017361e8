/*
 * Converts wifi records both ways between the Realm RealmWifi and the domain Wifi, handing each
 * stats entry to a shared WifiStatsMapper.
 */
package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.converter.Converter;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;

import io.realm.RealmList;

import java.security.InvalidParameterException;

public class WifiMapper extends Converter<RealmWifi, Wifi> {

    WifiStatsMapper statsMapper = new WifiStatsMapper();

    @Override
    public Wifi convert(RealmWifi wifi) {
        // Null input throws instead of returning null, so convertAll fails on a null element
        // rather than skipping it.
        if (wifi == null) {
            throw new InvalidParameterException();
        }
        return Wifi.builder()
                .setId(wifi.getWifiId())
                .setName(wifi.getName())
                .setLastConnection(wifi.getLastConnection())
                .setStatsList(statsMapper.convertAll(wifi.getStats()))
                .build();
    }

    public RealmWifi toRealm(Wifi wifi) {
        if (wifi == null) {
            throw new InvalidParameterException();
        }
        RealmWifi realm = new RealmWifi();
        realm.setWifiId(wifi.getId());
        realm.setName(wifi.getName());
        realm.setLastConnection(wifi.getLastConnection());
        // A fresh unmanaged list receives each stats entry in the order of the domain list.
        RealmList<RealmWifiStats> statsList = new RealmList<>();
        for(WifiStats stats : wifi.getStatsList()){
            statsList.add(statsMapper.toRealm(stats));
        }
        realm.setStats(statsList);
        return realm;
    }
}
