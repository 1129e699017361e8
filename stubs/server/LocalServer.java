package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in, on this machine, for the remote servers the app talks to: the speed-test hosts
 * (port 80; build/hosts maps their names to 127.0.0.1) and the board API (port 8765, the
 * board_base_url setting). Runs in-process for the tests and the start
 * (start() is idempotent).
 */
public final class LocalServer {

    public static final int SPEED_TEST_PORT = 80;
    public static final int API_PORT = 8765;

    private static HttpServer speedTestServer;
    private static HttpServer apiServer;

    private LocalServer() {
    }

    public static synchronized void start() throws IOException {
        if (apiServer != null) {
            return;
        }
        speedTestServer = HttpServer.create(new InetSocketAddress("127.0.0.1", SPEED_TEST_PORT), 16);
        apiServer = HttpServer.create(new InetSocketAddress("127.0.0.1", API_PORT), 16);
        speedTestServer.createContext("/", new SpeedTestHandler());
        apiServer.createContext("/collect", new CollectHandler());
        apiServer.createContext("/api/posts", new PostsHandler());
        speedTestServer.start();
        apiServer.start();
    }

    /** The decoded parameters of a raw query string, in their order; none for null. */
    static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return values;
    }
}
