package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in, on this machine, for the analytics collector (Measurement Protocol, GET /collect on the
 * API port, the analytics_base_url setting). Keeps every hit it receives in memory, as its query
 * parameters (v, tid, cid, t, ec, ea, el, z), for the tests and the start to read. Answers 204 with
 * no body.
 */
public final class CollectHandler implements HttpHandler {

    private static final List<Map<String, String>> HITS = new CopyOnWriteArrayList<>();

    /** The hits received so far, oldest first; tests may clear it. */
    public static List<Map<String, String>> hits() {
        return HITS;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> hit = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                hit.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        HITS.add(hit);
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }
}
