// Stand-in for SpeedTestSocket of the old JSpeedTest API (com.github.akinaru:speedtest 1.1x,
// package fr.bmartel.speedtest), which is not served here. Own code written from the app's callers
// (SpeedTestScheduler, ScheduledTestTask, SpeedTestIntentService): an HTTP GET download and an HTTP
// POST upload over a plain java.net.Socket, each on its own thread, reported to the listeners.
package fr.bmartel.speedtest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one transfer at a time. Progress callbacks come while the transfer is under way (below 100
 * percent, at most once per whole percent or every 100 ms); the end callback
 * (on...PacketsReceived) comes once the last byte has been received (download) or the server has
 * answered the upload. Errors end the transfer with on...Error.
 */
public class SpeedTestSocket {

    private static final Charset ASCII = Charset.forName("US-ASCII");
    private static final int BUFFER_SIZE = 8192;
    private static final long REPORT_INTERVAL_NANOS = 100000000L;

    private final List<ISpeedTestListener> listeners = new CopyOnWriteArrayList<>();

    /** The socket of the running transfer, or null when none runs. */
    private volatile Socket socket;
    private volatile boolean forceClosed;

    private volatile SpeedTestReport liveDownloadReport = new SpeedTestReport(0, 0);
    private volatile SpeedTestReport liveUploadReport = new SpeedTestReport(0, 0);

    public void addSpeedTestListener(ISpeedTestListener listener) {
        listeners.add(listener);
    }

    /** Downloads http://hostname:port/uri. */
    public void startDownload(final String hostname, final int port, final String uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(hostname, port, uri);
            }
        }, "SpeedTestSocket-download").start();
    }

    /** Posts {@code fileSizeOctet} bytes to http://hostname:port/uri. */
    public void startUpload(final String hostname, final int port, final String uri, final int fileSizeOctet) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(hostname, port, uri, fileSizeOctet);
            }
        }, "SpeedTestSocket-upload").start();
    }

    /**
     * Closes the socket of the running transfer, which then ends with FORCE_CLOSE_SOCKET. Does
     * nothing when no transfer runs.
     */
    public void forceStopTask() {
        Socket current = socket;
        if (current != null) {
            forceClosed = true;
            closeQuietly(current);
        }
    }

    /** The current (or last) download; progress 0 before any download. */
    public SpeedTestReport getLiveDownloadReport() {
        return liveDownloadReport;
    }

    /** The current (or last) upload; progress 0 before any upload. */
    public SpeedTestReport getLiveUploadReport() {
        return liveUploadReport;
    }

    private void download(String hostname, int port, String uri) {
        Socket s = open();
        long received = 0;
        try {
            s.connect(new InetSocketAddress(hostname, port));
            long start = System.nanoTime();
            OutputStream out = s.getOutputStream();
            out.write(("GET " + uri + " HTTP/1.0\r\nHost: " + hostname + "\r\n\r\n").getBytes(ASCII));
            out.flush();

            InputStream in = new BufferedInputStream(s.getInputStream());
            int status = readStatus(in);
            long length = readContentLength(in);
            if (status < 200 || status > 299) {
                finish(s);
                downloadError(SpeedTestError.INVALID_HTTP_RESPONSE, "HTTP status " + status);
                return;
            }

            byte[] buffer = new byte[BUFFER_SIZE];
            long lastReport = start;
            int lastPercent = 0;
            int n;
            while ((length < 0 || received < length) && (n = in.read(buffer)) != -1) {
                received += n;
                if (length >= 0 && received >= length) {
                    break;
                }
                float percent = length > 0 ? received * 100f / length : 0;
                long now = System.nanoTime();
                if ((int) percent > lastPercent || now - lastReport >= REPORT_INTERVAL_NANOS) {
                    lastPercent = (int) percent;
                    lastReport = now;
                    SpeedTestReport report = new SpeedTestReport(percent, rate(received, start, now));
                    liveDownloadReport = report;
                    for (ISpeedTestListener listener : listeners) {
                        listener.onDownloadProgress(percent, report);
                    }
                }
            }
            long end = System.nanoTime();
            finish(s);
            if (length >= 0 && received < length) {
                downloadError(SpeedTestError.SOCKET_ERROR,
                        "connection closed after " + received + " of " + length + " bytes");
                return;
            }
            SpeedTestReport report = new SpeedTestReport(100, rate(received, start, end));
            liveDownloadReport = report;
            for (ISpeedTestListener listener : listeners) {
                listener.onDownloadPacketsReceived(received, report.getTransferRateBit(), report.getTransferRateOctet());
            }
        } catch (IOException e) {
            finish(s);
            downloadError(errorOf(e), String.valueOf(e.getMessage()));
        }
    }

    private void upload(String hostname, int port, String uri, int fileSizeOctet) {
        Socket s = open();
        try {
            s.connect(new InetSocketAddress(hostname, port));
            long start = System.nanoTime();
            OutputStream out = s.getOutputStream();
            out.write(("POST " + uri + " HTTP/1.0\r\nHost: " + hostname
                    + "\r\nContent-Type: application/octet-stream\r\nContent-Length: " + fileSizeOctet
                    + "\r\n\r\n").getBytes(ASCII));

            byte[] buffer = new byte[BUFFER_SIZE];
            new Random().nextBytes(buffer);
            long sent = 0;
            long lastReport = start;
            int lastPercent = 0;
            while (sent < fileSizeOctet) {
                int n = (int) Math.min(buffer.length, fileSizeOctet - sent);
                out.write(buffer, 0, n);
                sent += n;
                if (sent >= fileSizeOctet) {
                    break;
                }
                float percent = sent * 100f / fileSizeOctet;
                long now = System.nanoTime();
                if ((int) percent > lastPercent || now - lastReport >= REPORT_INTERVAL_NANOS) {
                    lastPercent = (int) percent;
                    lastReport = now;
                    SpeedTestReport report = new SpeedTestReport(percent, rate(sent, start, now));
                    liveUploadReport = report;
                    for (ISpeedTestListener listener : listeners) {
                        listener.onUploadProgress(percent, report);
                    }
                }
            }
            out.flush();

            // The server answers once it has read the body, so the answer marks the end.
            int status = readStatus(new BufferedInputStream(s.getInputStream()));
            long end = System.nanoTime();
            finish(s);
            if (status < 200 || status > 299) {
                uploadError(SpeedTestError.INVALID_HTTP_RESPONSE, "HTTP status " + status);
                return;
            }
            SpeedTestReport report = new SpeedTestReport(100, rate(sent, start, end));
            liveUploadReport = report;
            for (ISpeedTestListener listener : listeners) {
                listener.onUploadPacketsReceived(sent, report.getTransferRateBit(), report.getTransferRateOctet());
            }
        } catch (IOException e) {
            finish(s);
            uploadError(errorOf(e), String.valueOf(e.getMessage()));
        }
    }

    private Socket open() {
        forceClosed = false;
        Socket s = new Socket();
        socket = s;
        return s;
    }

    private void finish(Socket s) {
        if (socket == s) {
            socket = null;
        }
        closeQuietly(s);
    }

    private SpeedTestError errorOf(IOException e) {
        if (forceClosed) {
            return SpeedTestError.FORCE_CLOSE_SOCKET;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return SpeedTestError.CONNECTION_ERROR;
        }
        return SpeedTestError.SOCKET_ERROR;
    }

    private void downloadError(SpeedTestError error, String message) {
        for (ISpeedTestListener listener : listeners) {
            listener.onDownloadError(error, message);
        }
    }

    private void uploadError(SpeedTestError error, String message) {
        for (ISpeedTestListener listener : listeners) {
            listener.onUploadError(error, message);
        }
    }

    /** Bytes per second between two System.nanoTime() readings; 0 when no time has passed. */
    private static float rate(long bytes, long startNanos, long endNanos) {
        long elapsed = endNanos - startNanos;
        return elapsed > 0 ? (float) (bytes * 1e9 / elapsed) : 0;
    }

    /** Reads the status line; returns its code, or -1 if it is not an HTTP status line. */
    private static int readStatus(InputStream in) throws IOException {
        String line = readLine(in);
        if (line == null || !line.startsWith("HTTP/")) {
            return -1;
        }
        String[] parts = line.split(" ");
        try {
            return parts.length > 1 ? Integer.parseInt(parts[1].trim()) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Reads the headers up to the blank line; returns Content-Length, or -1 if absent. */
    private static long readContentLength(InputStream in) throws IOException {
        long length = -1;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                try {
                    length = Long.parseLong(line.substring(colon + 1).trim());
                } catch (NumberFormatException e) {
                    length = -1;
                }
            }
        }
        return length;
    }

    /** One line without its CR LF; null at the end of the stream before any byte. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return c == -1 && line.length() == 0 ? null : line.toString();
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // closing only
        }
    }
}
