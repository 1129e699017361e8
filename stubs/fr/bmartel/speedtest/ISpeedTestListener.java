// Stand-in for ISpeedTestListener of the old JSpeedTest API (com.github.akinaru:speedtest 1.1x,
// package fr.bmartel.speedtest), which is not served here. Written from the app's callers
// (DownloadSocketListener, UploadSocketListener): the six callbacks they implement.
package fr.bmartel.speedtest;

/**
 * Callbacks of a {@link SpeedTestSocket}. They are called on the socket's transfer thread.
 * Rates are per second: "Bit" in bits, "Octet" in bytes.
 */
public interface ISpeedTestListener {

    /** The download ended: {@code packetSize} bytes were received. */
    void onDownloadPacketsReceived(long packetSize, float transferRateBitPerSeconds, float transferRateOctetPerSeconds);

    /** The download is under way ({@code percent} below 100). */
    void onDownloadProgress(float percent, SpeedTestReport downloadReport);

    void onDownloadError(SpeedTestError speedTestError, String errorMessage);

    /** The upload ended: {@code packetSize} bytes were sent and the server answered. */
    void onUploadPacketsReceived(long packetSize, float transferRateBitPerSeconds, float transferRateOctetPerSeconds);

    void onUploadError(SpeedTestError speedTestError, String errorMessage);

    /** The upload is under way ({@code percent} below 100). */
    void onUploadProgress(float percent, SpeedTestReport uploadReport);
}
