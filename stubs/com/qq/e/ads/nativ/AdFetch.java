package com.qq.e.ads.nativ;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the GDT ad SDK's ad fetch (the ad service is not rebuilt): asks the ad server stand-in
 * (stubs/com/bytedance/stubs/AdServerStub, at the setting the ad SDK uses: System property tt.ad.server.url)
 * for a position id's ads and hands at most the count asked for to the main thread. The list is empty
 * ("no fill") when the server has none, is not set or can't be reached.
 */
final class AdFetch {
    static final String SERVER_URL_PROPERTY = "tt.ad.server.url";

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    interface Callback {
        void onAds(List<JSONObject> ads);
    }

    private AdFetch() {
    }

    static void load(String appId, String posId, int count, Callback callback) {
        String url = System.getProperty(SERVER_URL_PROPERTY, "");
        if (url.isEmpty()) {
            callback.onAds(new ArrayList<>());
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            List<JSONObject> ads = new ArrayList<>();
            try {
                JSONObject body = new JSONObject().put("appId", appId)
                        .put("adSlot", new JSONObject().put("codeId", posId).put("adCount", count));
                JSONArray array = new JSONObject(post(url, body.toString())).optJSONArray("ads");
                for (int i = 0; array != null && i < array.length() && i < count; i++) {
                    ads.add(array.getJSONObject(i));
                }
            } catch (Exception e) {
                ads.clear();
            }
            main.post(() -> callback.onAds(ads));
        });
    }

    /** An ad's price level: the price in its media extras. */
    static String ecpmLevel(JSONObject ad) {
        JSONObject extra = ad.optJSONObject("mediaExtra");
        return extra == null ? "" : extra.optString("price");
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException(connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
                return new String(data.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
