// Stand-in for SpeedTestError of the old JSpeedTest API (package fr.bmartel.speedtest), which is
// not served here. The app compares against FORCE_CLOSE_SOCKET; the other values are the ones this
// stand-in's SpeedTestSocket reports.
package fr.bmartel.speedtest;

public enum SpeedTestError {
    /** The host could not be resolved or the connection was refused. */
    CONNECTION_ERROR,
    /** The connection failed during the transfer, or closed before the announced length. */
    SOCKET_ERROR,
    /** The server did not answer with an HTTP 2xx status. */
    INVALID_HTTP_RESPONSE,
    /** forceStopTask() closed the socket while a transfer was running. */
    FORCE_CLOSE_SOCKET
}
