package com.briroren.suieya.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (not part of the app): one process-local HTTP server on loopback
 * serving both roots, the older generation's {@code /suieya/} (HttpConstants.ROOT_URL2) and the
 * newer one's {@code /app/} (ApiService's base URL), over an in-memory store seeded from
 * {@code server/seed.json}. Endpoints are registered with {@link #on} by the job they serve; each
 * does its work from the request. An unknown path answers 404.
 */
public class BackendServer {

    /** One endpoint: reads the request, works on the store, returns the JSON body. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request's path and its parameters (query string, url-encoded form and multipart fields). */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String get(String name) {
            return params.get(name);
        }
    }

    private static BackendServer instance;

    public final Map<String, JSONArray> store = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** The raw query string of the last request to each path ("null" for none). */
    public final Map<String, String> queries = new ConcurrentHashMap<>();
    private final HttpServer server;

    private BackendServer() throws IOException {
        JSONObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/seed.json")) {
            seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        for (String table : seed.keySet()) {
            store.put(table, seed.getJSONArray(table));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Starts the server once per JVM and points both backend settings at it; call before the app's
     * classes that read them (HttpConstants, ApiService) are loaded.
     */
    public static synchronized BackendServer start() throws IOException {
        if (instance == null) {
            instance = new BackendServer();
            // each job area's endpoints (one class per area, a static register(BackendServer))
            AccountEndpoints.register(instance);
            ConsultationEndpoints.register(instance);
            DoctorEndpoints.register(instance);
            AppAccountEndpoints.register(instance);
            WalletEndpoints.register(instance);
            IdentificationEndpoints.register(instance);
            PatientEndpoints.register(instance);
            PrescriptionEndpoints.register(instance);
            PrescriptionOrderEndpoints.register(instance);
            AppDoctorEndpoints.register(instance);
            AppUserEndpoints.register(instance);
            AppFamilyEndpoints.register(instance);
            AppClinicEndpoints.register(instance);
            String root = "http://127.0.0.1:" + instance.server.getAddress().getPort();
            System.setProperty("suieya.root.url2", root + "/suieya/");
            System.setProperty("suieya.api.url", root + "/app/");
        }
        return instance;
    }

    /** Registers the endpoint for a path under either root, e.g. "/suieya/userInfo/loginByPhone.do". */
    public BackendServer on(String path, Handler handler) {
        handlers.put(path, handler);
        return this;
    }

    /** The rows of a table of the store, created empty when first named. */
    public JSONArray table(String name) {
        return store.computeIfAbsent(name, k -> new JSONArray());
    }

    /** The first row of a table whose field equals the value, or null. */
    public JSONObject find(String table, String field, Object value) {
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (value != null && value.toString().equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        queries.put(path, String.valueOf(exchange.getRequestURI().getRawQuery()));
        Handler handler = handlers.get(path);
        byte[] body;
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                body = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                byte[] raw = readAll(exchange.getRequestBody());
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), params);
                } else {
                    parseForm(new String(raw, StandardCharsets.UTF_8), params);
                }
                body = JSON.toJSONString(handler.handle(new Request(path, params)))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts become parameters; a file part is kept as its file name. */
    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> params) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            Map<String, String> disposition = new HashMap<>();
            for (String item : headers.split(";|\r\n")) {   // a part may carry more headers (Content-Length)
                int eq = item.indexOf('=');
                if (eq > 0) {
                    disposition.put(item.substring(0, eq).trim(), item.substring(eq + 1).trim().replace("\"", ""));
                }
            }
            String name = disposition.get("name");
            if (name == null) {
                continue;
            }
            String value = disposition.containsKey("filename") ? disposition.get("filename")
                    : part.substring(head + 4, part.length() - 2);
            // several files under one name (a list upload) become one comma list of their names
            params.merge(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    (first, next) -> first + "," + next);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
