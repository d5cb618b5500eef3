package com.daltedex.ezalter;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The experiment server's two requests, JSON over HTTP POST to the request context's server address:
 * "prefetch" (the experiments and default parameters for this device) and "sync_exp" (the joined experiments).
 */
class RequestInitiator {
    private static final String TAG = "EzalterRequest";
    private final Context mContext;

    RequestInitiator(Context context) {
        mContext = context;
    }

    PrefetchResult prefetch(RequestContext context) {
        PrefetchResult result = new PrefetchResult(context.serverAddress, Utils.getNetworkStatus(mContext));
        int[] status = new int[1];
        try {
            JSONObject answer = post(context, "prefetch", body(context), status);
            ArrayList<ExpMeta> expMetas = new ArrayList<>();
            JSONArray exps = answer.optJSONArray("exps");
            for (int i = 0; exps != null && i < exps.length(); i++) {
                JSONObject exp = exps.getJSONObject(i);
                int attribute = exp.optInt("attribute", 0);
                ExpMeta meta = new ExpMeta(exp.getString("exp_name"),
                        ExpState.findExpState(exp.optString("state", ExpState.PREFETCH.stateStr)),
                        ExpAttribute.values()[Math.max(0, Math.min(attribute, ExpAttribute.values().length - 1))],
                        exp.optString("diversion", null), 0);
                meta.params = toMap(exp.optJSONObject("params"));
                expMetas.add(meta);
            }
            return result.update(status[0], answer.optInt("code", -1), answer.optString("msg", null), expMetas,
                    toMap(answer.optJSONObject("default_params")));
        } catch (Exception e) {
            TLog.w(TAG, "prefetch failed: %s", e);
            return result.update(status[0], -1, e.toString(), null, null);
        }
    }

    SyncExpResult syncExp(RequestContext context, SyncExpRequest request) {
        SyncExpResult result = new SyncExpResult(context.serverAddress, Utils.getNetworkStatus(mContext));
        int[] status = new int[1];
        try {
            JSONObject body = body(context).put("exps", new JSONArray(request.expNames));
            JSONObject answer = post(context, "sync_exp", body, status);
            ArrayList<String> synced = new ArrayList<>();
            JSONArray names = answer.optJSONArray("synced");
            for (int i = 0; names != null && i < names.length(); i++) {
                synced.add(names.getString(i));
            }
            return result.update(status[0], answer.optInt("code", -1), answer.optString("msg", null), synced);
        } catch (Exception e) {
            TLog.w(TAG, "sync failed: %s", e);
            return result.update(status[0], -1, e.toString(), null);
        }
    }

    private static JSONObject body(RequestContext context) throws Exception {
        return new JSONObject().put("app", context.appName).put("version", context.appVersion)
                .put("token", context.appToken).put("identifier", context.md5Identifier)
                .put("raw_identifier", context.rawIdentifier)
                .put("last_identifier", context.lastMd5Identifier);
    }

    private static JSONObject post(RequestContext context, String path, JSONObject body, int[] status) throws Exception {
        String server = context.serverAddress;
        HttpURLConnection conn = (HttpURLConnection) new URL((server.endsWith("/") ? server : server + "/") + path)
                .openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            status[0] = conn.getResponseCode();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            return new JSONObject(buffer.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }

    private static HashMap<String, String> toMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        }
        return map;
    }
}
