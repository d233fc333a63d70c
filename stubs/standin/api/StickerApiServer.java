// Stand-in for the sticker web API: sample packs, animes and images served on loopback.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * GET packs/<category>?page=N ("all" is every pack), category/<id>?page=N, animes, files/<name>.
 * Pages hold PAGE_SIZE packs; the last pack of a category has isLast true; a page past the end is empty.
 */
public final class StickerApiServer {
    public static final int PAGE_SIZE = 2;
    private HttpServer server;
    private String base;

    /** Starts on 127.0.0.1 and a free port; returns the base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            URI uri = exchange.getRequestURI();
            String[] path = uri.getPath().substring(1).split("/", 2);
            byte[] body = null;
            String type = "application/json; charset=utf-8";
            if (path[0].equals("animes") && path.length == 1) {
                body = json("animes.json").getBytes(StandardCharsets.UTF_8);
            } else if ((path[0].equals("packs") || path[0].equals("category")) && path.length == 2) {
                body = page(path[1], uri.getQuery());
            } else if (path[0].equals("files") && path.length == 2 && !path[1].contains("/")) {
                body = resource(path[1]);
                type = "image/png";
            }
            if (body == null) {
                body = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(type.equals("text/plain") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private byte[] page(String category, String query) throws IOException {
        int page;
        try {
            page = Integer.parseInt(query == null ? "0" : query.replaceFirst("^page=", ""));
        } catch (NumberFormatException e) {
            return null;
        }
        JsonArray all = JsonParser.parseString(json("packs.json")).getAsJsonArray();
        JsonArray packs = new JsonArray();
        for (JsonElement pack : all) {
            if (category.equals("all") || category.equals(pack.getAsJsonObject().get("category").getAsString())) {
                packs.add(pack);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < packs.size() && i < (page + 1) * PAGE_SIZE; i++) {
            JsonObject pack = packs.get(i).getAsJsonObject();
            pack.addProperty("isLast", i == packs.size() - 1);
            result.add(pack);
        }
        return result.toString().getBytes(StandardCharsets.UTF_8);
    }

    private String json(String name) throws IOException {
        return new String(resource(name), StandardCharsets.UTF_8).replace("{base}", base);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StickerApiServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
