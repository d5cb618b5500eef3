package com.bytedance.sdk.openadsdk.d;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.x;
import com.bytedance.sdk.openadsdk.downloadnew.a_2;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.u;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDownloadController implements c {
    private final x eventReporter;
    private final k currentAd;
    private final Map<String, com.bytedance.sdk.openadsdk.downloadnew.core.b> downloaders = new HashMap<>();

    private AppDownloadController(x eventReporter, k currentAd) {
        this.eventReporter = eventReporter;
        this.currentAd = currentAd;
    }

    public static AppDownloadController create(x eventReporter, k currentAd) {
        return new AppDownloadController(eventReporter, currentAd);
    }

    @Override
    public void a() {
        for (com.bytedance.sdk.openadsdk.downloadnew.core.a fetcher : downloaders.values()) {
            if (fetcher != null) {
                fetcher.b();
            }
        }
    }

    @Override
    public void b() {
        for (com.bytedance.sdk.openadsdk.downloadnew.core.a fetcher : downloaders.values()) {
            if (fetcher != null) {
                fetcher.c();
            }
        }
    }

    @Override
    public void c() {
        b();
        for (com.bytedance.sdk.openadsdk.downloadnew.core.a fetcher : downloaders.values()) {
            if (fetcher != null) {
                fetcher.d();
            }
        }
        downloaders.clear();
    }

    @Override
    public void a(Context context, JSONObject params, String sdkTag, int network, boolean isDetailPage) {
        if (context == null || params == null) {
            return;
        }

        JSONObject data = params.optJSONObject(StringFog.decrypt(""));
        if (data != null) {
            startDownloadTask(context, parseAdFromJson(data, sdkTag), data, network, isDetailPage);
        }
    }

    @Override
    public void a(Context context, JSONObject json) {
        if (context == null || json == null) {
            return;
        }

        JSONObject data = json.optJSONObject(StringFog.decrypt(""));
        if (data != null) {
            resumeDownloadTask(context, parseAdFromJson(data, null));
        }
    }

    @Override
    public void a(JSONObject json) {
        if (json == null) {
            return;
        }

        JSONObject data = json.optJSONObject(StringFog.decrypt(""));
        if (data != null) {
            cancelDownloadTask(parseAdFromJson(data, null), data);
        }
    }

    @Override
    public void b(JSONObject json) {
        if (json == null || eventReporter == null) {
            return;
        }

        JSONObject data = json.optJSONObject(StringFog.decrypt(""));
        if (data != null) {
            k ad = parseAdFromJson(data, null);
            com.bytedance.sdk.openadsdk.downloadnew.core.b downloader = downloaders.get(ad.O().b());
            if (downloader != null) {
                downloader.g();
            }
        }
    }

    private void cancelDownloadTask(k ad, JSONObject content) {
        if (eventReporter == null || ad == null || ad.O() == null) {
            return;
        }
        String requestId = ad.O().b();

        if (downloaders.containsKey(requestId)) {
            downloaders.remove(requestId);

            try {
                JSONObject result = new JSONObject();
                result.put(StringFog.decrypt(""), StringFog.decrypt(""));
                result.put(StringFog.decrypt(""), StringFog.decrypt(""));
                result.put(StringFog.decrypt(""), content);
                eventReporter.a(StringFog.decrypt(""), result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void startDownloadTask(Context context, k ad, JSONObject content, int network, boolean isDetailPage) {
        if (context == null || ad == null || ad.O() == null || content == null || eventReporter == null) {
            return;
        }

        com.bytedance.sdk.openadsdk.downloadnew.core.b downloader = downloaders.get(ad.O().b());
        if (downloader != null) {
            return;
        }

        String actionType = AdUtils.getTag(network);
        if (TextUtils.isEmpty(actionType)) {
            return;
        }

        downloader = createDownloader(context, ad, content, actionType, isDetailPage);

        downloaders.put(ad.O().b(), downloader);
    }

    private void resumeDownloadTask(Context context, k ad) {
        if (context == null || ad == null || ad.O() == null) {
            return;
        }

        com.bytedance.sdk.openadsdk.downloadnew.core.b downloader = downloaders.get(ad.O().b());
        if (downloader != null) {
            downloader.h();
        }

        if (context instanceof com.bytedance.sdk.openadsdk.core.video.playback.b) {
            ((com.bytedance.sdk.openadsdk.core.video.playback.b) context).R();
        }
    }

    private k parseAdFromJson(JSONObject json, String sdkTag) {
        if (json == null) {
            return null;
        }

        k responseAd = new k();
        responseAd.b(json);
        if (!TextUtils.isEmpty(sdkTag)) {
            responseAd.i(sdkTag);
        }

        if (currentAd == null) {
            return responseAd;
        }

        String serviceAdId = null;
        if (responseAd.O() != null) {
            serviceAdId = responseAd.O().b();
        }
        if (TextUtils.isEmpty(serviceAdId)) {
            return currentAd;
        } else {
            if (currentAd.O() != null && serviceAdId.equals(currentAd.O().b())) {
                return currentAd;
            } else {
                return responseAd;
            }
        }
    }

    private com.bytedance.sdk.openadsdk.downloadnew.core.b createDownloader(Context context, k ad, JSONObject content, String actionType, boolean isDetailPage) {
        // 创建下载器
        com.bytedance.sdk.openadsdk.downloadnew.core.b downloader = a_2.b(context, ad, actionType);

        // 添加默认下载监听
        downloader.a(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                sendEvent(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), String.valueOf(totalBytes),
                        StringFog.decrypt(""), String.valueOf(currBytes));
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                sendEvent(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), String.valueOf(totalBytes),
                        StringFog.decrypt(""), String.valueOf(currBytes));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                sendEvent(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), String.valueOf(totalBytes),
                        StringFog.decrypt(""), String.valueOf(currBytes));
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                sendEvent(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), String.valueOf(totalBytes),
                        StringFog.decrypt(""), String.valueOf(totalBytes));
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                sendEvent(StringFog.decrypt(""), StringFog.decrypt(""));
            }

            private void sendEvent(String... data) {
                if (data == null || data.length % 2 != 0) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject();
                    result.put(StringFog.decrypt(""), StringFog.decrypt(""));
                    result.put(StringFog.decrypt(""), content);

                    for (int i = 0; i < data.length; i += 2) {
                        result.put(data[i], data[i + 1]);
                    }

                    eventReporter.a(StringFog.decrypt(""), result);
                } catch (JSONException e) {
                    u.b(StringFog.decrypt(""), StringFog.decrypt(""));
                }
            }

        }, false);

        downloader.a(new com.bytedance.sdk.openadsdk.downloadnew.core.b.a() {
        });

        // 注册类型 3 的下载事件监听
        downloader.a(3, new com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2() {
            @Override
            public boolean a(int actionType, k currAd, String url, String label, Object extra) {
                if (actionType != 3) {
                    return true;
                }

                if (currAd == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(label)) {
                    return true;
                }

                if (!isDetailPage) {
                    // 非详情页时，以下标签返回 false
                    if (StringFog.decrypt("").equals(label)
                            || StringFog.decrypt("").equals(label)
                            || StringFog.decrypt("").equals(label)
                            || StringFog.decrypt("").equals(label)
                            || StringFog.decrypt("").equals(label)) {
                        return false;
                    }
                    return true;
                }

                if (StringFog.decrypt("").equals(label)) {
                    com.bytedance.sdk.openadsdk.c.d.a((Context) context, (k) ad, url,
                            StringFog.decrypt(""), (JSONObject) null);
                }

                return true;
            }
        });
        return downloader;
    }
}
