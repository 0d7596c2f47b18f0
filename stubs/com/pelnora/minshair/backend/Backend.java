/*
 * Stand-in for the app's own server, which is not rebuilt: a small HTTP server on this machine's loopback. It answers
 * each request path with the JSON document that a run or test gives it for that path, in the envelope the app reads
 * ({"code":"200","message":...,"result":...}), answers a path it was given nothing for with HTTP 404 and code "404",
 * and records every request (method, path, parameters, uploaded files) so a run can read what the app sent.
 * start() points the app at it through the one setting the OkHttpUtils stand-in reads (minshair.backend).
 */
package com.pelnora.minshair.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Uploaded files: field name to file name (a repeated field joins its file names with ","). */
        public final Map<String, String> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (files.isEmpty() ? "" : " files " + files);
        }
    }

    private final HttpServer server;
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in on a free loopback port and points every request of the app at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        System.setProperty("minshair.backend", "http://127.0.0.1:" + backend.server.getAddress().getPort());
        return backend;
    }

    public void stop() {
        System.clearProperty("minshair.backend");
        server.stop(0);
    }

    /** Answers the path with code "200" and this result (any object fastjson can write, or a JSON text). */
    public void answer(String path, Object result) {
        answer(path, "200", "成功", result);
    }

    public void answer(String path, String code, String message, Object result) {
        JSONObject document = new JSONObject(true);
        document.put("code", code);
        document.put("message", message);
        document.put("result", result instanceof String && isJson((String) result) ? JSON.parse((String) result) : result);
        documents.put(path, document.toJSONString());
    }

    /** Loads a data file: one JSON object whose keys are paths and whose values are the whole documents. */
    public void load(File file) throws IOException {
        JSONObject all = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (String path : all.keySet()) {
            documents.put(path, JSON.toJSONString(all.get(path)));
        }
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The newest request to the path, or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private static boolean isJson(String text) {
        String t = text.trim();
        return t.startsWith("{") || t.startsWith("[");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
        requests.add(request);
        String document = documents.get(request.path);
        int status = 200;
        if (document == null) {
            status = 404;
            document = "{\"code\":\"404\",\"message\":\"nothing given for " + request.path + "\"}";
        }
        byte[] out = document.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body into its fields (text values) and files (file names). */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (filename != null) {
                String old = request.files.get(name);
                request.files.put(name, old == null ? filename : old + "," + filename);
            } else {
                request.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
