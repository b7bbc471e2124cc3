/*
 * Stand-in for the game's server, which is not rebuilt: one small HTTP server on this machine
 * (the app's apiUrl points at it) that answers each endpoint the app's jobs call from the request
 * and its in-memory state, seeded from seed.json. Each area of the app registers its endpoints
 * from its own class, with any state of its own seeded from its own file. Tests and the start
 * command start it in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    public static final int PORT = 18765;
    private static Backend running;

    /** What an endpoint does with the request's parameters; its answer is sent as JSON. */
    public interface Endpoint {
        Object handle(Map<String, String> params);
    }

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** The state: each top-level key of seed.json, changed in place by the endpoints. */
    private JsonObject state;
    private final Gson gson = new Gson();
    private HttpServer server;

    Backend() {
        reset();
    }

    /** Back to the seeded state: every area registers its endpoints and reloads its seed. */
    public synchronized void reset() {
        endpoints.clear();
        state = load("seed.json");
        LoginEndpoints.register(this);
        HomeEndpoints.register(this);
        RoomEndpoints.register(this);
        PayEndpoints.register(this);
        DollEndpoints.register(this);
        TabEndpoints.register(this);
        WawaEndpoints.register(this);
    }

    /** A seed file beside this class, parsed. */
    public static JsonObject load(String name) {
        InputStream seed = Backend.class.getResourceAsStream(name);
        return new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Starts the stand-in on PORT once and returns it. Robolectric loads test classes anew for each
     * kind of sandbox; where the port is already bound by the copy that another sandbox started,
     * that copy serves.
     */
    public static synchronized Backend ensureStarted() throws IOException {
        if (running == null) {
            Backend backend = new Backend();
            try {
                backend.start(PORT);
            } catch (BindException e) {
                System.out.println("backend stand-in: port " + PORT + " already served");
            }
            running = backend;
        }
        return running;
    }

    void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Endpoint endpoint = endpoints.get(path);
        byte[] body;
        int status = 200;
        if (endpoint == null) {
            status = 404;
            body = gson.toJson(fail(404, "no such endpoint: " + path)).getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer;
            synchronized (this) {
                answer = endpoint.handle(params);
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The envelope the app reads: errcode 0, errmsg "" and the payload under data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", 0);
        answer.put("errmsg", "");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(int errcode, String errmsg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", errcode);
        answer.put("errmsg", errmsg);
        return answer;
    }

    /** The account record named by the request, or null. */
    public JsonObject user(String account) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("account").getAsString().equals(account)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new account with no coins, added to the users. */
    public JsonObject newUser(String account) {
        JsonObject user = new JsonObject();
        user.addProperty("account", account);
        user.addProperty("userid", String.valueOf(1000 + list("users").size() + 1));
        user.addProperty("name", account);
        user.addProperty("headimg", "");
        user.addProperty("coins", 0);
        user.addProperty("score", 0);
        list("users").add(user);
        return user;
    }

    /** Page number page (from 1) of size elements of all; past either end, an empty page. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            slice.add(all.get(i));
        }
        return slice;
    }

    public JsonArray list(String key) {
        return state.getAsJsonArray(key);
    }
}
