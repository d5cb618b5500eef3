package com.umeng.commonsdk.stateless;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.framework.UMEnvelopeBuild;
import com.umeng.commonsdk.statistics.common.ULog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

/**
 * Posts an envelope to the Umeng collector, whose address is the setting {@link #URL_PROPERTY}, and keeps the
 * settings the answer carries as the imprint.
 */
public class EnvelopeSender {
    public static final String URL_PROPERTY = "umeng.stateless.url";

    /** @return true when {@code length} is past {@code limit} (the builder then refuses the envelope). */
    public static boolean isWithinLimit(int length, int limit) {
        return length > limit;
    }

    /** @return true when the collector took the envelope. */
    public static boolean send(Context context, String address, String requestId, byte[] envelope) {
        String server = System.getProperty(URL_PROPERTY, "");
        if (server.isEmpty()) {
            return false;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
            try {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                conn.setRequestProperty("X-Address", address.trim());
                conn.setRequestProperty("X-Request-Id", requestId.trim());
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(envelope);
                }
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                keepImprint(context, read(conn.getInputStream()));
                return true;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            ULog.i("EnvelopeSender", "send failed " + e);
            return false;
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = input.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static void keepImprint(Context context, String answer) {
        try {
            JSONObject json = new JSONObject(answer);
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(UMEnvelopeBuild.IMPRINT_PREFS, Context.MODE_PRIVATE).edit();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                editor.putString(key, json.optString(key));
            }
            editor.apply();
        } catch (Exception e) {
            // an answer without settings
        }
    }
}
