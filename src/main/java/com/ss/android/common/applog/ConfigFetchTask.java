package com.ss.android.common.applog;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the app-log settings from the collector and stores them in AppLogSettings. */
class ConfigFetchTask implements Runnable {
    private final AppLogSettings settings;

    ConfigFetchTask(AppLogSettings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        try {
            String url = AppLog.getConfigUrl();
            if (url.isEmpty()) return;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
                JSONObject json = new JSONObject(bos.toString("UTF-8"));
                settings.fromJson(json);
                settings.save();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Logger.w("ConfigFetchTask", "settings fetch failed: " + e);
        } finally {
            settings.requesting.set(false);
        }
    }
}
