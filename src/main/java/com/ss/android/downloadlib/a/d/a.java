package com.ss.android.downloadlib.a.d;

import android.text.TextUtils;
import android.util.Base64;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.action.j;
import com.ss.android.downloadlib.d_2;
import com.ss.android.downloadlib.util.g;
import com.ss.android.socialbase.downloader.ipc2.c;
import com.ss.android.socialbase.downloader.ipc2.e;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class a {
    // Builds the event parameters and passes them to the configured event callback.
    public static void a(c downloadInfo, long adId, String action, String errorMsg) {
        if (downloadInfo == null) {
            return;
        } else if (j.e() == null) {
            return;
        } else {
            try {
                Map<String, Object> eventMap = new HashMap<>();
                String appKey = j.j().b;
                eventMap.put(StringFog.decrypt(""), appKey);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                eventMap.put(StringFog.decrypt(""), timeStamp);
                eventMap.put(StringFog.decrypt(""), a(appKey, timeStamp));

                JSONObject customMap = new JSONObject();
                customMap.put(StringFog.decrypt(""), adId);
                customMap.put(StringFog.decrypt(""), action);
                customMap.put(StringFog.decrypt(""), downloadInfo.j());

                JSONObject extraMap = new JSONObject();
                extraMap.put(StringFog.decrypt(""), downloadInfo.i());
                extraMap.put(StringFog.decrypt(""), errorMsg);
                extraMap.put(StringFog.decrypt(""), downloadInfo.ab());

                List<e> segments = downloadInfo.B();
                if (segments != null && !segments.isEmpty()) {
                    for (e downloadHeader : segments) {
                        if (TextUtils.equals(downloadHeader.a(), StringFog.decrypt(""))) {
                            extraMap.put(StringFog.decrypt(""), downloadHeader.b());
                            break;
                        }
                    }
                }
                customMap.put(StringFog.decrypt(""), extraMap.toString());
                eventMap.put(StringFog.decrypt(""), customMap.toString());
                d_2.a().a(new Runnable() {
                    @Override
                    public void run() {
                        j.e().a(
                                StringFog.decrypt(""),
                                StringFog.decrypt(""),
                                eventMap,
                                null
                        );
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    // Base64 of g.a over the key and timestamp; empty on failure.
    private static String a(String appKey, String timestamp) {
        String signatureBase = appKey + StringFog.decrypt("") + timestamp;
        String signature = "";
        try {
            byte[] signatureBytes = g.a(
                    signatureBase.getBytes(),
                    StringFog.decrypt("").getBytes(),
                    StringFog.decrypt("")
            );
            signature = Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }
}
