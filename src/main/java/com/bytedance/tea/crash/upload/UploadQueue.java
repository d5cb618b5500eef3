package com.bytedance.tea.crash.upload;

import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.runtime.MainHandler;
import com.bytedance.tea.crash.util.LogUtils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends crash reports to the collector (CrashConfig's address) on the monitor's thread, in order; a report
 * that can't be sent stays queued for the next flush.
 */
public final class UploadQueue {
    private static final UploadQueue INSTANCE = new UploadQueue();

    private final List<JSONObject> pending = new ArrayList<>();

    private UploadQueue() {
    }

    public static UploadQueue getInstance() {
        return INSTANCE;
    }

    public void enqueue(JSONObject report) {
        if (report == null) {
            return;
        }
        synchronized (pending) {
            pending.add(report);
        }
        flush();
    }

    public void flush() {
        MainHandler.getHandler().post(this::sendPending);
    }

    public int getPendingCount() {
        synchronized (pending) {
            return pending.size();
        }
    }

    private void sendPending() {
        while (true) {
            JSONObject report;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return;
                }
                report = pending.get(0);
            }
            if (!send(report)) {
                return;
            }
            synchronized (pending) {
                pending.remove(report);
            }
        }
    }

    private static boolean send(JSONObject report) {
        String url = CrashManager.getConfig() == null ? null : CrashManager.getConfig().getUrl();
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            return status == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            LogUtils.warn(e);
            return false;
        }
    }
}
