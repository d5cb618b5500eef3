package com.eldedor.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the mediation config server (not rebuilt): a plain HTTP server on loopback that answers each
 * path (/mediation/config, /function/config, /commonres/config, /commonres/event, /policy) with the config
 * it holds for that path, and keeps the query of every request. Point the mediation layer at it with the
 * System property "mediation.host" = {@link #host()}.
 */
public class ConfigServerStub implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public ConfigServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + exchange.getRequestURI().getRawQuery());
            String body = configs.get(path);
            int status = statuses.getOrDefault(path, body == null ? 404 : 200);
            byte[] answer = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The config to hand out on a path. */
    public ConfigServerStub put(String path, String config) {
        configs.put(path, config);
        return this;
    }

    /** Answers a path with this HTTP status (a failing server). */
    public ConfigServerStub fail(String path, int status) {
        statuses.put(path, status);
        return this;
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> requests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
