package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in, on this machine, for the speed-test hosts (1.testdebit.info, requestb.in,
 * speedtest.reliableservers.com on port 80, which build/hosts maps to 127.0.0.1). A GET on any path
 * answers 200 with DOWNLOAD_SIZE bytes and their Content-Length (the real files are 10 MB; a smaller
 * one keeps runs fast); a POST on any path reads the whole body, then answers 200 with no body. Counts
 * what it served, for the tests to read; a test may make downloads fail with another status.
 */
public final class SpeedTestHandler implements HttpHandler {

    public static final int DOWNLOAD_SIZE = 2 * 1024 * 1024;

    private static final byte[] CHUNK = new byte[64 * 1024];

    private static final AtomicInteger DOWNLOADS = new AtomicInteger();
    private static final AtomicInteger UPLOADS = new AtomicInteger();
    private static final AtomicLong UPLOADED_BYTES = new AtomicLong();

    private static volatile int downloadStatus = 200;

    /** The status of the next downloads: 200 (the default) serves the file, another code no body. */
    public static void setDownloadStatus(int status) {
        downloadStatus = status;
    }

    /** Downloads served in full so far. */
    public static int downloads() {
        return DOWNLOADS.get();
    }

    /** Uploads read in full and answered so far. */
    public static int uploads() {
        return UPLOADS.get();
    }

    /** Body bytes of all uploads read so far. */
    public static long uploadedBytes() {
        return UPLOADED_BYTES.get();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                long read = 0;
                byte[] buffer = new byte[64 * 1024];
                InputStream in = exchange.getRequestBody();
                int n;
                while ((n = in.read(buffer)) != -1) {
                    read += n;
                }
                UPLOADED_BYTES.addAndGet(read);
                exchange.sendResponseHeaders(200, -1);
                UPLOADS.incrementAndGet();
            } else if (downloadStatus != 200) {
                exchange.sendResponseHeaders(downloadStatus, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, DOWNLOAD_SIZE);
                OutputStream out = exchange.getResponseBody();
                for (int sent = 0; sent < DOWNLOAD_SIZE; sent += CHUNK.length) {
                    out.write(CHUNK, 0, Math.min(CHUNK.length, DOWNLOAD_SIZE - sent));
                }
                out.flush();
                DOWNLOADS.incrementAndGet();
            }
        } finally {
            exchange.close();
        }
    }
}
