/*
 * Realm-persisted row for one speed measurement: an id, a timestamp and download and upload
 * speeds, with each public getter and setter forwarding to a one-letter accessor.
 */
package com.talvovan.speedtest.repository.realm;

import io.realm.RealmObject;

public class RealmWifiStats extends RealmObject {

    private int statsId;
    private long timestamp;
    private float downloadSpeed;
    private float uploadSpeed;

    public int getStatsId() {
        return e();
    }

    public void setStatsId(int statsId) {
        b(statsId);
    }

    public long getTimestamp() {
        return f();
    }

    public void setTimestamp(long timestamp) {
        b(timestamp);
    }

    public float getDownloadSpeed() {
        return g();
    }

    public void setDownloadSpeed(float downloadSpeed) {
        c(downloadSpeed);
    }

    public float getUploadSpeed() {
        return h();
    }

    public void setUploadSpeed(float uploadSpeed) {
        d(uploadSpeed);
    }

    /**
     * b is overloaded: int sets statsId and long sets timestamp; c and d set the download and
     * upload speeds, and e through h read the four fields back in the same order.
     */
    public void b(int statsId) {
        this.statsId = statsId;
    }

    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    public void c(float downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void d(float uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public int e() {
        return statsId;
    }

    public long f() {
        return timestamp;
    }

    public float g() {
        return downloadSpeed;
    }

    public float h() {
        return uploadSpeed;
    }
}
