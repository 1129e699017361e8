package com.talvovan.speedtest.repository.realm;

import io.realm.aj;
import io.realm.z;

/**
 * Both speeds are float, so they cannot share an overload of b. They use c for download and d for
 * upload instead.
 */
public class RealmWifiStats extends z implements aj {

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
     * An int argument selects this overload and sets statsId; a long argument selects the
     * timestamp overload.
     */
    @Override
    public void b(int statsId) {
        this.statsId = statsId;
    }

    @Override
    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void c(float downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    @Override
    public void d(float uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public int e() {
        return statsId;
    }

    @Override
    public long f() {
        return timestamp;
    }

    @Override
    public float g() {
        return downloadSpeed;
    }

    @Override
    public float h() {
        return uploadSpeed;
    }
}
