package com.bytedance.stubs;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad server (not rebuilt): a plain HTTP server on loopback that answers each ad
 * request ({"appId", "adSlot"}) with as many ads as the slot asks for, in the shape AdLoader parses. Each ad
 * carries the slot's code id and an eCPM in its media extras. Set the SDK's setting
 * (System property tt.ad.server.url) to {@link #url()}.
 */
public class AdServerStub implements AutoCloseable {
    private final HttpServer server;
    private final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());

    public AdServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad", exchange -> {
            byte[] answer;
            int status = 200;
            try {
                JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                requests.add(request);
                answer = answer(request.getJSONObject("adSlot")).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 400;
                answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
    }

    public List<JSONObject> requests() {
        return requests;
    }

    private static JSONObject answer(JSONObject slot) throws Exception {
        JSONArray ads = new JSONArray();
        String codeId = slot.optString("codeId");
        for (int i = 0; i < slot.optInt("adCount", 1); i++) {
            JSONObject image = new JSONObject().put("url", "http://127.0.0.1/" + codeId + "/" + i + ".png")
                    .put("width", slot.optInt("imgAcceptedWidth", 640))
                    .put("height", slot.optInt("imgAcceptedHeight", 320));
            ads.put(new JSONObject()
                    .put("id", codeId + "-" + i)
                    .put("title", "Ad " + i + " for " + codeId)
                    .put("description", "Stand-in ad")
                    .put("source", "stub")
                    .put("buttonText", "Open")
                    .put("targetUrl", "http://127.0.0.1/" + codeId)
                    .put("interactionType", 3)
                    .put("imageMode", 3)
                    .put("icon", image)
                    .put("videoCover", image)
                    .put("images", new JSONArray().put(image))
                    .put("mediaExtra", new JSONObject().put("price", 100 * (i + 1))));
        }
        return new JSONObject().put("ads", ads);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
