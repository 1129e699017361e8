// Stand-in for SpeedTestReport of the old JSpeedTest API (package fr.bmartel.speedtest), which is
// not served here. Only the getters the app calls (SpeedTestIntentService, the socket listeners).
package fr.bmartel.speedtest;

/**
 * A snapshot of one transfer: the share done so far and the mean rate since the transfer started.
 */
public class SpeedTestReport {

    private final float progressPercent;
    private final float transferRateOctet;

    SpeedTestReport(float progressPercent, float transferRateOctet) {
        this.progressPercent = progressPercent;
        this.transferRateOctet = transferRateOctet;
    }

    /** 0 to 100; 0 while nothing has been transferred or the length is unknown. */
    public float getProgressPercent() {
        return progressPercent;
    }

    /** Bytes per second. */
    public float getTransferRateOctet() {
        return transferRateOctet;
    }

    /** Bits per second (8 per byte). */
    public float getTransferRateBit() {
        return transferRateOctet * 8;
    }
}
