package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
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
        // Reads only the query string, so parameters sent in a POST body, which the Measurement
        // Protocol allows, are not recorded.
        HITS.add(LocalServer.query(exchange.getRequestURI().getRawQuery()));
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }
}
