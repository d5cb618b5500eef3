package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.report.AdEvent;
import com.bytedance.sdk.openadsdk.report.BatchResult;
import com.bytedance.sdk.openadsdk.utils.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends batches of ad events to the event server, whose address is the setting {@link #SERVER_URL_PROPERTY}
 * (runs and tests point it at a collector stand-in on this machine). A batch the server took is dropped; one it
 * refused with a client error is dropped too; other failures are retried.
 */
public class AdEventUploader implements BatchEvaluator<AdEvent> {
    public static final String SERVER_URL_PROPERTY = "tt.event.server.url";

    @Override
    public BatchResult evaluate(List<AdEvent> items) {
        JSONObject payload = new JSONObject();
        try {
            JSONArray events = new JSONArray();
            for (AdEvent event : items) {
                events.put(event.data);
            }
            payload.put("events", events);
        } catch (Exception ignored) {
        }
        return evaluate(payload);
    }

    @Override
    public BatchResult evaluate(JSONObject payload) {
        String url = System.getProperty(SERVER_URL_PROPERTY, "");
        if (url.isEmpty()) {
            return new BatchResult(false, -1, true);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            boolean sent = status == HttpURLConnection.HTTP_OK;
            boolean refused = status >= 400 && status < 500;
            return new BatchResult(sent || refused, status, !sent && !refused);
        } catch (Exception e) {
            Logger2.error("AdEventUploader", "upload failed", e);
            return new BatchResult(false, -1, true);
        }
    }
}
