package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in, on this machine, for the board's posts API (the board_base_url setting, API port):
 * GET /api/posts?orderBy=ranking&relatedApp=APP lists the posts of that app, lowest ranking first
 * (orderBy=ranking; any other order keeps the file's order); GET /api/posts/SLUG answers one post,
 * or 404 for a slug it does not have. The posts come from posts.json beside this file (the
 * "board.posts" system property may name another file). Each post there carries the API's fields
 * (postId, title, author, url, imageUrl, description, category, date) and the server's own:
 * slug, ranking and relatedApp.
 */
public final class PostsHandler implements HttpHandler {

    private static final String PREFIX = "/api/posts";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith(PREFIX)) {
            send(exchange, 404, null);
            return;
        }
        List<JsonObject> posts = load();
        String rest = path.substring(PREFIX.length());
        if (rest.isEmpty() || "/".equals(rest)) {
            Map<String, String> query = LocalServer.query(exchange.getRequestURI().getRawQuery());
            send(exchange, 200, list(posts, query.get("orderBy"), query.get("relatedApp")));
        } else {
            String slug = URLDecoder.decode(rest.substring(1), "UTF-8");
            for (JsonObject post : posts) {
                if (slug.equals(string(post, "slug"))) {
                    send(exchange, 200, post);
                    return;
                }
            }
            send(exchange, 404, null);
        }
    }

    private static JsonArray list(List<JsonObject> posts, String orderBy, String relatedApp) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject post : posts) {
            if (relatedApp == null || relatedApp.equals(string(post, "relatedApp"))) {
                selected.add(post);
            }
        }
        if ("ranking".equals(orderBy)) {
            Collections.sort(selected, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject left, JsonObject right) {
                    return Integer.compare(left.get("ranking").getAsInt(), right.get("ranking").getAsInt());
                }
            });
        }
        JsonArray array = new JsonArray();
        for (JsonObject post : selected) {
            array.add(post);
        }
        return array;
    }

    private static List<JsonObject> load() throws IOException {
        File file = new File(System.getProperty("board.posts", "stubs/server/posts.json"));
        List<JsonObject> posts = new ArrayList<>();
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                posts.add(element.getAsJsonObject());
            }
        }
        return posts;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
