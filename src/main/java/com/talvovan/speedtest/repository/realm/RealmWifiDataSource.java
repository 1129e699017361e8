package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.repository.WifiDataSource;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;

import g.g_2;

import io.realm.ae;
import io.realm.r;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RealmWifiDataSource implements WifiDataSource {

    final r realm;
    final WifiMapper mapper;

    public RealmWifiDataSource(r realm, WifiMapper mapper) {
        this.realm = realm;
        this.mapper = mapper;
    }

    @Override
    public void saveWifi(Wifi wifi) {
        io.realm.k realm = io.realm.k.b(this.realm);
        realm.c();
        // wifi must be non-null here.
        ae<RealmWifi> wifis = queryById(wifi.getId(), realm);
        if (!wifis.isEmpty()) {
            WifiStatsMapper statsMapper = new WifiStatsMapper();
            Collection<WifiStats> stats = statsMapper.convertAll(wifis.c().getStats());
            wifi.getStatsList().addAll(stats);
            sortStats(wifi);
        }
        realm.b(mapper.toRealm(wifi));
        realm.d();
        realm.close();
    }

    @Override
    public g_2<Wifi> getAllWifis() {
        // Constructing the callable runs no query; the lookup happens in its call().
        return g_2.a(new AllWifisCallable(this));
    }

    @Override
    public g_2<Wifi> getWifiById(int wifiId) {
        return g_2.a(new WifiByIdCallable(this, wifiId));
    }

    @Override
    public g_2<Boolean> existsWifi(int wifiId) {
        return g_2.a(new WifiExistsCallable(this, wifiId));
    }

    /**
     * "id" must match the RealmWifi field name.
     */
    final ae<RealmWifi> queryById(int wifiId, io.realm.k realm) {
        return realm
                .b(RealmWifi.class)
                .a("id", Integer.valueOf(wifiId))
                .b();
    }

    private void sortStats(Wifi wifi) {
        // The raw cast is needed because the comparator is declared without a type argument.
        Collections.sort((List) wifi.getStatsList(), new WifiStatsComparator(this));
    }
}
