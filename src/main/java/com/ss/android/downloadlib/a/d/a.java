package com.ss.android.downloadlib.a.d;

import android.text.TextUtils;
import android.util.Base64;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.AdExecutor;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class a {
    // Builds the event parameters and passes them to the configured event callback.
    public static void a(DownloadInfo downloadInfo, long adId, String action, String errorMsg) {
        if (downloadInfo == null) {
            return;
        } else if (AdDownloadConfig.getNetworkFactory() == null) {
            return;
        } else {
            try {
                Map<String, Object> eventMap = new HashMap<>();
                String appKey = AppDownloadManager.getInstance().getAppKey();
                eventMap.put(StringFog.decrypt(""), appKey);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                eventMap.put(StringFog.decrypt(""), timeStamp);
                eventMap.put(StringFog.decrypt(""), a(appKey, timeStamp));

                JSONObject customMap = new JSONObject();
                customMap.put(StringFog.decrypt(""), adId);
                customMap.put(StringFog.decrypt(""), action);
                customMap.put(StringFog.decrypt(""), downloadInfo.getBaseDir());

                JSONObject extraMap = new JSONObject();
                extraMap.put(StringFog.decrypt(""), downloadInfo.getTitle());
                extraMap.put(StringFog.decrypt(""), errorMsg);
                extraMap.put(StringFog.decrypt(""), downloadInfo.getTotalBytes());

                List<DownloadHeader> segments = downloadInfo.getExtraHeaders();
                if (segments != null && !segments.isEmpty()) {
                    for (DownloadHeader downloadHeader : segments) {
                        if (TextUtils.equals(downloadHeader.getName(), StringFog.decrypt(""))) {
                            extraMap.put(StringFog.decrypt(""), downloadHeader.getValue());
                            break;
                        }
                    }
                }
                customMap.put(StringFog.decrypt(""), extraMap.toString());
                eventMap.put(StringFog.decrypt(""), customMap.toString());
                AdExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AdDownloadConfig.getNetworkFactory().execute(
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

    // Base64 of the HMAC over the key and timestamp; empty on failure.
    private static String a(String appKey, String timestamp) {
        String signatureBase = appKey + StringFog.decrypt("") + timestamp;
        String signature = "";
        try {
            byte[] signatureBytes = AppUtils.hmac(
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
