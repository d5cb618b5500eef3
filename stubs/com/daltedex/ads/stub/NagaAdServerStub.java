package com.daltedex.ads.stub;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the naga ad SDK's ad server (not rebuilt): a plain HTTP server on loopback that
 * answers each ad request (a GET with the request's values as query parameters, see AdReport) in
 * the shape ResponseParser reads: the request's line items as the shared string list, and one ad
 * entry. The field names of an entry are hidden strings
 * in this copy (blank), so each entry is an object under the blank name. Point the SDK's setting
 * (System property naga.ad.server) at {@link #url()}.
 */
public class NagaAdServerStub implements AutoCloseable {
    private final HttpServer server;
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    public NagaAdServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            requests.add(query);
            byte[] answer;
            try {
                answer = answer(query).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    /** The query parameters of each request received, in order. */
    public List<Map<String, String>> requests() {
        return requests;
    }

    private static JSONObject answer(Map<String, String> query) throws Exception {
        JSONArray items = new JSONArray();
        String itemIds = query.get("placementItemIds");
        if (itemIds != null) {
            items.put(itemIds);
        }
        JSONArray ads = new JSONArray();
        ads.put(new JSONObject().put("", new JSONObject()).toString());
        // the root names ResponseParser reads (their given, encoded form)
        return new JSONObject()
                .put("XBlM", new JSONObject().put("XQ9M", items))
                .put("WAVL", ads);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
