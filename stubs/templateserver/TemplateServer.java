/*
 * Stand-in for the template server the app names by UserServiceProvider
 * (http://www.userservice.example/test/), which is not here. It answers the endpoints of
 * com.norsalor.videomaker.retrofit.UserService from data/templates.json and serves the files the
 * entries link to (zips, previews, thumbnails) from data/. It listens on this machine; the app keeps
 * its base URL and reaches the server through the JVM's standard proxy setting
 * (http.proxyHost/http.proxyPort, see useAsProxy), as a device reaches a host through its network.
 */
package templateserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class TemplateServer {

    /** Templates a page of getVideo holds. */
    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final File dataDir;
    private final JsonObject data;

    private TemplateServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "templates.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/test/", this::handle);
        server.start();
    }

    /** Starts the server on a free port of this machine. */
    public static TemplateServer start(File dataDir) throws IOException {
        return new TemplateServer(dataDir, 0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's plain-HTTP connections (OkHttp, HttpURLConnection) at this server. */
    public TemplateServer useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        return this;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/test/".length());
        try {
            if (path.equals("getAllCategory") && exchange.getRequestMethod().equals("POST")) {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                String app = body.isJsonObject() && body.getAsJsonObject().has("app")
                        ? body.getAsJsonObject().get("app").getAsString() : "";
                sendJson(exchange, categories(app));
            } else if (path.equals("getVideo") && exchange.getRequestMethod().equals("GET")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                sendJson(exchange, videos(query.getOrDefault("category", ""), parsePage(query.get("page"))));
            } else if (path.startsWith("files/") && !path.contains("..")) {
                File file = new File(dataDir, path.substring("files/".length()));
                if (file.isFile()) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The categories of the app named, without their templates. */
    private JsonObject categories(String app) {
        JsonArray list = new JsonArray();
        if (app.equals(data.get("app").getAsString())) {
            for (JsonElement category : data.getAsJsonArray("categories")) {
                JsonObject entry = category.getAsJsonObject().deepCopy();
                entry.remove("videos");
                list.add(entry);
            }
        }
        return response(list);
    }

    /** One page of a category's templates (pages count from 1); an unknown category has none. */
    private JsonObject videos(String categoryName, int page) {
        JsonArray list = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("category").getAsString().equals(categoryName)) {
                JsonArray videos = category.getAsJsonObject().getAsJsonArray("videos");
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(videos.size(), page * PAGE_SIZE); i++) {
                    list.add(videos.get(i));
                }
            }
        }
        return response(list);
    }

    /** A missing or non-positive page asks for the first one. */
    private static int parsePage(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static JsonObject response(JsonArray list) {
        JsonObject response = new JsonObject();
        response.addProperty("code", "200");
        response.add("msg", list);
        return response;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String contentType(String name) {
        if (name.endsWith(".zip")) return "application/zip";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: {@code TemplateServer <data dir> [port]}. */
    public static void main(String[] args) throws IOException {
        TemplateServer server = new TemplateServer(new File(args.length > 0 ? args[0] : "stubs/templateserver/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Template server on " + server.server.getAddress().getHostString() + ":" + server.getPort());
    }
}
