package com.daltedex.usage;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps usage records and sends them, with the app's token, to the usage collector at
 * http://{server}:{port}/usage as one JSON document: {"records":[{"type","id","time","values"}]}.
 * Records stay until the collector has taken them.
 */
public final class UsageRecorder {
    private static final String TAG = "UsageRecorder";
    public static final String PATH = "/usage";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static AbsUsageAssist sAssist;
    private static final List<JSONObject> sPending = new ArrayList<>();
    private static final OkHttpClient sClient = new OkHttpClient();
    private static ScheduledExecutorService sExecutor;
    private static long sLastSendTime;

    private UsageRecorder() {
    }

    public static synchronized void initialize(AbsUsageAssist assist) {
        sAssist = assist;
        if (sExecutor == null) {
            sExecutor = Executors.newSingleThreadScheduledExecutor();
            long interval = Math.max(1000L, assist.getAlarmInterval());
            sExecutor.scheduleWithFixedDelay(UsageRecorder::sendNow, interval, interval, TimeUnit.MILLISECONDS);
        }
        sLastSendTime = System.currentTimeMillis();
    }

    public static void record(String type, String id, Map<String, Object> values) {
        JSONObject record = new JSONObject();
        try {
            record.put("type", type);
            record.put("id", id);
            record.put("time", System.currentTimeMillis());
            record.put("values", values == null ? new JSONObject() : new JSONObject(values));
        } catch (Exception e) {
            return;
        }
        boolean due;
        synchronized (UsageRecorder.class) {
            sPending.add(record);
            due = sAssist != null && System.currentTimeMillis() - sLastSendTime >= sAssist.getForceUploadInterval();
        }
        if (due) {
            send(true);
        }
    }

    /** Sends what is held, in the background; without force only once the upload interval has passed. */
    public static void send(boolean force) {
        ScheduledExecutorService executor;
        synchronized (UsageRecorder.class) {
            if (sAssist == null || sExecutor == null) {
                return;
            }
            if (!force && System.currentTimeMillis() - sLastSendTime < sAssist.getForceUploadInterval()) {
                return;
            }
            executor = sExecutor;
        }
        executor.execute(UsageRecorder::sendNow);
    }

    private static void sendNow() {
        AbsUsageAssist assist;
        List<JSONObject> batch;
        synchronized (UsageRecorder.class) {
            assist = sAssist;
            if (assist == null || sPending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(sPending);
            sLastSendTime = System.currentTimeMillis();
        }
        String token = assist.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        assist.onStrategyUpdate(true);
        try {
            JSONObject body = new JSONObject();
            body.put("records", new JSONArray(batch));
            String url = "http://" + assist.getServerAddress() + ":" + assist.getHttpPort() + PATH;
            Request request = new Request.Builder().url(url).header("Authorization", "Bearer " + token)
                    .post(RequestBody.create(JSON, body.toString())).build();
            try (Response response = sClient.newCall(request).execute()) {
                if (response.code() == 401) {
                    assist.onTokenInvalid();
                } else if (response.isSuccessful()) {
                    synchronized (UsageRecorder.class) {
                        sPending.removeAll(batch);
                    }
                }
            }
        } catch (Exception e) {
            if (assist.isDebugMode()) {
                Log.w(TAG, "usage send failed", e);
            }
        } finally {
            assist.onStrategyUpdate(false);
        }
    }
}
