/*
 * Each HTTP exchange becomes a Request, with query values ahead of body values, and is appended to
 * requests before it is answered. /media/ paths get generated bytes as video/mp4; every other path
 * goes to Endpoints.answer, and a null answer becomes a 404 status object. Endpoints answers under
 * its own lock, which sentCode also takes, while requestsTo copies matches under the synchronized
 * list's monitor. The data property is read only in start.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on a free loopback port
 * (the JDK's com.sun.net.httpserver) that answers the endpoints the app's jobs use ("/NNN/", see HttpApi) from
 * the data file stubs/backend/catalog.json, computing each answer from the request. The app hides its parameter
 * names (they are all the same placeholder), so the values are read in the order HttpApi adds them.
 * Every request is recorded in {@link #requests} for tests.
 */
public class BackendServer {

    /** One request as the server received it. */
    public static class Request {
        public final String path;
        public final List<String> values;

        Request(String path, List<String> values) {
            this.path = path;
            this.values = values;
        }

        /** The i-th value the app sent, or "" when it sent fewer. */
        public String value(int i) {
            return i < values.size() ? values.get(i) : "";
        }

        @Override
        public String toString() {
            return path + " " + values;
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    final JsonObject data;
    private final HttpServer server;
    private final Endpoints endpoints;

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        this.endpoints = new Endpoints(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free loopback port with the shipped data file. */
    public static BackendServer start() throws IOException {
        File file = new File(System.getProperty("backend.data", "stubs/backend/catalog.json"));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new BackendServer(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The base URL the app is pointed at (its API host setting). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last login code the server "sent" to an account (/334/), as a text message would deliver it; or null. */
    public String sentCode(String account) {
        synchronized (endpoints) {
            return endpoints.sentCodes.get(account);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received on one path, e.g. "/205/". */
    public List<Request> requestsTo(String path) {
        List<Request> out = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) {
                if (r.path.equals(path)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        List<String> values = new ArrayList<>();
        String query = exchange.getRequestURI().getRawQuery();
        readValues(query, values);
        readValues(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), values);
        Request request = new Request(path, values);
        requests.add(request);

        byte[] body;
        int code = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/media/")) {
            body = Endpoints.media(path.substring("/media/".length()));
            type = "video/mp4";
        } else {
            JsonElement answer = endpoints.answer(request);
            if (answer == null) {
                code = 404;
                answer = Endpoints.status(404, "unknown endpoint " + path);
            }
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form values "k=v&k=v" in order; keys are ignored (the app's are hidden). */
    private static void readValues(String form, List<String> values) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String raw = eq >= 0 ? pair.substring(eq + 1) : pair;
            values.add(URLDecoder.decode(raw, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    JsonArray array(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }
}
