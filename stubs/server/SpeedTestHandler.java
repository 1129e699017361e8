package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in, on this machine, for the speed-test hosts (1.testdebit.info, requestb.in,
 * speedtest.reliableservers.com on port 80, which build/hosts maps to 127.0.0.1). A GET on any path
 * answers 200 with DOWNLOAD_SIZE bytes and their Content-Length (the real files are 10 MB; a smaller
 * one keeps runs fast); a POST on any path reads the whole body, then answers 200 with no body. Counts
 * the downloads it served, for the tests to read; a test may make downloads fail with another status.
 */
public final class SpeedTestHandler implements HttpHandler {

    private static final int DOWNLOAD_SIZE = 2 * 1024 * 1024;

    private static final byte[] CHUNK = new byte[64 * 1024];

    private static final AtomicInteger DOWNLOADS = new AtomicInteger();

    private static volatile int downloadStatus = 200;

    /** The status of the next downloads: 200 (the default) serves the file, another code no body. */
    public static void setDownloadStatus(int status) {
        downloadStatus = status;
    }

    /** Downloads served in full so far. */
    public static int downloads() {
        return DOWNLOADS.get();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] buffer = new byte[64 * 1024];
                InputStream in = exchange.getRequestBody();
                while (in.read(buffer) != -1) {
                    // The body is read in full before the answer.
                }
                exchange.sendResponseHeaders(200, -1);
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
