package com.talvovan.speedtest.repository.realm;

import io.realm.ah;
import io.realm.t;
import io.realm.z;

/**
 * Field names are used as query strings elsewhere ("id", "lastConnection"), so renaming a field
 * breaks those queries.
 */
public class RealmWifi extends z implements ah {

    private int id;
    private String name;
    private long lastConnection;
    private t<RealmWifiStats> stats;

    /**
     * Public accessors route through the overridden one-letter methods. b is overloaded by
     * parameter type: int sets id, long sets lastConnection, String sets name.
     */
    public int getWifiId() {
        return e();
    }

    public void setWifiId(int wifiId) {
        b(wifiId);
    }

    public String getName() {
        return f();
    }

    public void setName(String name) {
        b(name);
    }

    public long getLastConnection() {
        return g();
    }

    public void setLastConnection(long lastConnection) {
        b(lastConnection);
    }

    public t<RealmWifiStats> getStats() {
        return h();
    }

    public void setStats(t<RealmWifiStats> stats) {
        b(stats);
    }

    @Override
    public void b(int wifiId) {
        this.id = wifiId;
    }

    @Override
    public void b(long lastConnection) {
        this.lastConnection = lastConnection;
    }

    public void b(t stats) {
        this.stats = stats;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public int e() {
        return id;
    }

    @Override
    public String f() {
        return name;
    }

    @Override
    public long g() {
        return lastConnection;
    }

    @Override
    public t h() {
        return stats;
    }
}
