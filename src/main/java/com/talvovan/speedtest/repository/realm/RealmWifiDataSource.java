/*
 * Realm-backed WifiDataSource: saves run at once inside a transaction, while reads and deletes are
 * wrapped in Observable.defer, so their Realm work runs only when a subscriber subscribes, and
 * again on each subscription. The helper callables reach back into the configuration, mapper and
 * queryById held here.
 */
package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.repository.WifiDataSource;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;

import rx.Observable;

import io.realm.RealmResults;
import io.realm.RealmConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RealmWifiDataSource implements WifiDataSource {

    final RealmConfiguration realmConfiguration;
    final WifiMapper mapper;

    public RealmWifiDataSource(RealmConfiguration realmConfiguration, WifiMapper mapper) {
        this.realmConfiguration = realmConfiguration;
        this.mapper = mapper;
    }

    @Override
    public void saveWifi(Wifi wifi) {
        io.realm.Realm realm = io.realm.Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        // If a row with this id exists, its stats are added to the incoming list, and the whole
        // list is sorted by ascending timestamp before the row is replaced; stored [10, 20] plus
        // incoming [15] is saved as [10, 15, 20].
        RealmResults<RealmWifi> wifis = queryById(wifi.getId(), realm);
        if (!wifis.isEmpty()) {
            WifiStatsMapper statsMapper = new WifiStatsMapper();
            Collection<WifiStats> stats = statsMapper.convertAll(wifis.first().getStats());
            wifi.getStatsList().addAll(stats);
            sortStats(wifi);
        }
        realm.copyToRealmOrUpdate(mapper.toRealm(wifi));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public Observable<Wifi> getAllWifis() {
        return Observable.defer(new AllWifisCallable(this));
    }

    @Override
    public Observable<Wifi> getWifiById(int wifiId) {
        return Observable.defer(new WifiByIdCallable(this, wifiId));
    }

    @Override
    public Observable<Boolean> deleteWifi(int wifiId) {
        return Observable.defer(new DeleteWifiCallable(this, wifiId));
    }

    /**
     * Package-private so the callables can share it; it returns zero or one rows because id is the
     * primary key.
     */
    final RealmResults<RealmWifi> queryById(int wifiId, io.realm.Realm realm) {
        return realm
                .where(RealmWifi.class)
                .equalTo("id", wifiId)
                .findAll();
    }

    private void sortStats(Wifi wifi) {
        Collections.sort((List) wifi.getStatsList(), new WifiStatsComparator(this));
    }
}
