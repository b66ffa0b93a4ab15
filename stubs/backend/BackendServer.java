/*
 * Backend stand-in (not part of the app): a small HTTP server on 127.0.0.1 that speaks the app's
 * protocol. A request is a POST to "/?s=<action>" with form fields (NetUtils) or a JSON body plus
 * query fields (the Retrofit ApiService); the reply is {"ret":200,"data":<AES text>,"message":""}
 * where the AES text (app.util.AesCipher) holds {"info":...}, or ret != 200 with a message.
 * GET /pages/<name> serves the pages of the content file, GET /media/<name> an episode file of
 * MEDIA_SIZE bytes (byte ranges too); strings in replies that start with "/"
 * are made absolute against this server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AesCipher;

public class BackendServer {
    /** The content file; the system property "backend.data" names another. */
    public static final String DATA = System.getProperty("backend.data", "stubs/backend/content.json");

    /** Size in bytes of each file under /media/. */
    public static final int MEDIA_SIZE = 96 * 1024;

    private final HttpServer http;
    private volatile Backend backend;

    private BackendServer(int port) throws IOException {
        backend = new Backend(DATA);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // A slow file answer must not hold up the other requests.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts on the given port of 127.0.0.1 (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The server's state: users, orders, feedback. */
    public Backend backend() {
        return backend;
    }

    /** Drops all state and reads the content file again. */
    public void reset() throws IOException {
        backend = new Backend(DATA);
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/pages/") && backend.content.getAsJsonObject("pages").has(path.substring(7))) {
                send(exchange, 200, "text/html; charset=utf-8", backend.content.getAsJsonObject("pages").get(path.substring(7)).getAsString());
                return;
            }
            if (path.startsWith("/media/") && path.length() > 7) {
                // Episode files: MEDIA_SIZE bytes made from the name, with byte ranges for resumed downloads.
                byte[] file = new byte[MEDIA_SIZE];
                for (int i = 0; i < file.length; i++) file[i] = (byte) (path.hashCode() + i * 31);
                String range = exchange.getRequestHeaders().getFirst("Range");
                java.util.regex.Matcher ranged = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
                boolean partial = ranged.matches();
                // A start at or past the end is clamped to the file's length. For example,
                // "bytes=100000-" gives from 98304 and to 98303, so the reply is a 206 with an
                // empty body and "bytes 98304-98303/98304". HTTP answers an unsatisfiable range
                // with 416 instead.
                int from = partial ? Math.min(file.length, Integer.parseInt(ranged.group(1))) : 0;
                int to = partial && !ranged.group(2).isEmpty() ? Math.min(file.length - 1, Integer.parseInt(ranged.group(2))) : file.length - 1;
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "audio/mpeg");
                exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
                if (partial) exactName(exchange.getResponseHeaders(), "Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                boolean head = "HEAD".equals(exchange.getRequestMethod());
                exactName(exchange.getResponseHeaders(), "Content-Length", String.valueOf(to + 1 - from));
                exchange.sendResponseHeaders(partial ? 206 : 200, head ? -1 : to + 1 - from);
                try (OutputStream out = exchange.getResponseBody()) {
                    // 8 KB every 150 ms, as over a real link: a whole file takes about two seconds.
                    for (int at = from; !head && at <= to; at += 8192) {
                        Thread.sleep(150);
                        out.write(file, at, Math.min(8192, to + 1 - at));
                        out.flush();
                    }
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            Map<String, String> fields = new HashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), fields);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                readForm(body, fields);
            }
            JsonObject reply = new JsonObject();
            try {
                JsonObject data = new JsonObject();
                data.add("info", absolute(backend.handle(fields.getOrDefault("s", "").trim(), fields)));
                reply.addProperty("ret", 200);
                reply.addProperty("data", AesCipher.encrypt(data.toString()));
                reply.addProperty("message", "");
            } catch (Backend.Fail fail) {
                reply.addProperty("ret", fail.ret);
                reply.addProperty("data", "");
                reply.addProperty("message", fail.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString());
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /**
     * Sends a header under its name as given. This server sends names as "Content-length"; Aria
     * looks the file's length up in the header map by the exact name "Content-Length", and the
     * JDK's HttpURLConnection (the one the app gets here) keeps names as they came.
     */
    @SuppressWarnings("unchecked")
    private static void exactName(Headers headers, String name, String value) throws ReflectiveOperationException {
        Field map = Headers.class.getDeclaredField("map");
        map.setAccessible(true);
        ((Map<String, List<String>>) map.get(headers)).put(name, List.of(value));
    }

    private static void readForm(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private JsonElement absolute(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(baseUrl() + element.getAsString().substring(1));
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) copy.add(e.getKey(), absolute(e.getValue()));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) copy.add(absolute(e));
            return copy;
        }
        return element;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
