package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.d.j;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches ads for an {@link AdSlot} from the ad server (HTTP POST of the slot) and turns the answer into ad models ({@link k}).
 * The server address is the setting {@link #SERVER_URL_PROPERTY} (runs and tests point it at the
 * stand-in in stubs/ on this machine).
 */
public class AdLoader {
    public static final String SERVER_URL_PROPERTY = "tt.ad.server.url";

    public static final int ERROR_NO_SERVER = -1;
    public static final int ERROR_NETWORK = -2;
    public static final int ERROR_PARSE = -3;
    public static final int ERROR_NO_AD = 20001;

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    public interface Callback {
        void onAds(List<k> ads);

        void onError(int code, String message);
    }

    public static void load(Context context, final AdSlot slot, int adType, final Callback callback) {
        String url = System.getProperty(SERVER_URL_PROPERTY, "");
        if (url.isEmpty()) {
            callback.onError(ERROR_NO_SERVER, "ad server not set");
            return;
        }
        slot.setAdType(adType);
        JSONObject body = new JSONObject();
        try {
            body.put("appId", AppConfigManager.getInstance().getAppId());
            body.put("adSlot", slot.toJsonObj());
        } catch (Exception ignored) {
        }
        Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            List<k> ads;
            try {
                ads = parse(new JSONObject(post(url, body.toString())), slot);
            } catch (AdNetException e) {
                main.post(() -> callback.onError(e.code, e.getMessage()));
                return;
            } catch (Exception e) {
                main.post(() -> callback.onError(ERROR_PARSE, String.valueOf(e.getMessage())));
                return;
            }
            main.post(() -> {
                if (ads.isEmpty()) {
                    callback.onError(ERROR_NO_AD, "no ad");
                } else {
                    callback.onAds(ads);
                }
            });
        });
    }

    static final class AdNetException extends Exception {
        final int code;

        AdNetException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static String post(String url, String body) throws AdNetException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new AdNetException(status, connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
                return new String(data.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AdNetException(ERROR_NETWORK, String.valueOf(e.getMessage()));
        }
    }

    /** Reads the server's answer: {"ads": [ad, ...]}, at most the slot's ad count. */
    static List<k> parse(JSONObject response, AdSlot slot) throws Exception {
        List<k> ads = new ArrayList<>();
        JSONArray array = response.optJSONArray("ads");
        if (array == null) {
            return ads;
        }
        for (int i = 0; i < array.length() && ads.size() < slot.getAdCount(); i++) {
            JSONObject o = array.getJSONObject(i);
            k ad = new AdInfo();
            ad.h(o.optString("id"));
            ad.b(o.optString("title"));
            ad.c(o.optString("description"));
            ad.e(o.optString("source"));
            ad.f(o.optString("buttonText"));
            ad.d(o.optString("targetUrl"));
            ad.k(o.optInt("interactionType"));
            ad.n(o.optInt("imageMode"));
            ad.a(image(o.optJSONObject("icon")));
            ad.b(image(o.optJSONObject("videoCover")));
            JSONArray images = o.optJSONArray("images");
            for (int n = 0; images != null && n < images.length(); n++) {
                ad.c(image(images.getJSONObject(n)));
            }
            ad.a(toMap(o.optJSONObject("mediaExtra")));
            ad.a(slot);
            ads.add(ad);
        }
        return ads;
    }

    private static j image(JSONObject o) {
        if (o == null) {
            return null;
        }
        j image = new j();
        image.a(o.optString("url"));
        image.b(o.optInt("width"));
        image.a(o.optInt("height"));
        return image;
    }

    private static Map<String, Object> toMap(JSONObject o) {
        Map<String, Object> map = new HashMap<>();
        if (o != null) {
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, o.opt(key));
            }
        }
        return map;
    }
}
