/*
 * Realm-persisted record for one wifi network: an id primary key, a name, a lastConnection time
 * and a list of speed stats, exposed through getter and setter pairs.
 */
package com.talvovan.speedtest.repository.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmWifi extends RealmObject {

    /**
     * The primary key lets copyToRealmOrUpdate in the data source replace an existing row with the
     * same id instead of adding a duplicate.
     */
    @PrimaryKey
    private int id;
    private String name;
    private long lastConnection;
    private RealmList<RealmWifiStats> stats;

    /**
     * Public accessors route through the one-letter methods. b is overloaded by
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

    public RealmList<RealmWifiStats> getStats() {
        return h();
    }

    public void setStats(RealmList<RealmWifiStats> stats) {
        b(stats);
    }

    public void b(int wifiId) {
        this.id = wifiId;
    }

    public void b(long lastConnection) {
        this.lastConnection = lastConnection;
    }

    /**
     * Stores the stats list; h returns it, completing the pairs listed above.
     */
    public void b(RealmList stats) {
        this.stats = stats;
    }

    public void b(String name) {
        this.name = name;
    }

    public int e() {
        return id;
    }

    public String f() {
        return name;
    }

    public long g() {
        return lastConnection;
    }

    public RealmList h() {
        return stats;
    }
}
