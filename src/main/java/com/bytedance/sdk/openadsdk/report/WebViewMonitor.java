package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.applist.AdSettings;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.EventPayload;
import com.bytedance.sdk.openadsdk.core.offline.OfflineResourceCache;
import com.bytedance.sdk.openadsdk.core.widget.webview.util.ResourceTypeUtils;
import com.bytedance.sdk.openadsdk.stats.EventReporter;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.WebViewUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewMonitor {
    /**
     * 页面状态
     */
    private int loadState = 1;
    /**
     * 是否已经触发过页面开始
     */
    private boolean pageStarted = false;
    /**
     * 是否已经触发过页面结束
     */
    private boolean pageFinishedReported = false;
    /**
     * 是否已经触发过页面错误
     */
    private boolean errorReported = false;
    /**
     * 页面错误码
     */
    private int errorCode = -1;
    /**
     * 页面错误信息
     */
    private String errorMessage;
    /**
     * 事件标记
     */
    private String tag = StringFog.decrypt("");
    /**
     * 页面开始加载时间戳
     */
    private long startTime = 0;
    /**
     * 页面结束加载时间戳
     */
    private long endTime = 0;
    /**
     * 首次进度大于0时间戳
     */
    private long firstProgressTime = 0;
    /**
     * 进度100时间戳
     */
    private long fullProgressTime = 0;
    /**
     * 从网页中拿到的资源
     */
    private List<EventPayload> resources;
    /**
     * 以url为key缓存资源
     */
    private ConcurrentHashMap<String, EventPayload> resourceMap;

    private final Context context;

    private final AdInfo ad;
    private JSONObject extra;
    private WebView webView;
    private boolean urlReported = false;
    //读取页面百分比
    private AtomicInteger readPercent = new AtomicInteger(0);
    //是否上报事件
    private boolean enabled = false;

    public WebViewMonitor(Context context, AdInfo ad, WebView webView) {
        this.context = context;
        this.ad = ad;
        this.webView = webView;
        resources = new ArrayList<>();
        resourceMap = new ConcurrentHashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.addJavascriptInterface(new JsBridge(), StringFog.decrypt(""));
        }
    }

    public void setTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        this.tag = tag;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public WebViewMonitor setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 记录加载进度时间点
     */
    public void onProgressChanged(WebView view, int progress) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + progress);
        if (firstProgressTime == 0 && progress > 0) {
            firstProgressTime = System.currentTimeMillis();
        } else if (fullProgressTime == 0 && progress == 100) {
            fullProgressTime = System.currentTimeMillis();
        }
    }

    /**
     * 页面开始加载
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + url);
        if (!pageStarted) {
            pageStarted = true;
            sendEvent(StringFog.decrypt(""), new JSONObject());
        }
    }

    /**
     * 页面加载完毕
     */
    public void onPageFinished(WebView view, String url) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + url);
        if (view != null && !urlReported) {
            urlReported = true;
            WebViewUtils.load(view, StringFog.decrypt(
                    ""));
            if (shouldReport(url)) {
                this.url = url;
                WebViewUtils.load(view, StringFog.decrypt(
                        ""));
                urlLoadCount.incrementAndGet();
            }
        }
        loadState = loadState != 3 ? 2 : 3;
        boolean success = loadState == 2;
        if (success) {
            long duration = fullProgressTime - firstProgressTime;
            if (!pageFinishedReported) {
                pageFinishedReported = true;
                JSONObject extra = new JSONObject();
                try {
                    extra.put(StringFog.decrypt(""), duration);
                } catch (Exception e) {
                    // ignore
                }
                sendEvent(StringFog.decrypt(""), extra);
            }
        } else {
            if (!errorReported) {
                errorReported = true;
                JSONObject extra = new JSONObject();
                try {
                    extra.put(StringFog.decrypt(""), errorCode);
                    extra.put(StringFog.decrypt(""), errorMessage);
                } catch (Exception e) {
                    // ignore
                }
                sendEvent(StringFog.decrypt(""), extra);
            }
        }
    }

    /**
     * 页面错误
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + errorCode + StringFog.decrypt("") + description
                        + StringFog.decrypt("") + failingUrl);
        loadState = 3;
        this.errorCode = errorCode;
        this.errorMessage = description;
    }

    /**
     * 标记开始加载时间点
     */
    public void markStart() {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        startTime = System.currentTimeMillis();
    }

    /**
     * 上报加载结果
     */
    public void reportFinish() {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        boolean success = loadState == 2;
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringFog.decrypt(""), loadState);
            extra.put(StringFog.decrypt(""), duration);
            extra.put(StringFog.decrypt(""), success ? readPercent.get() : 0);
        } catch (JSONException e) {
            // ignore
        }
        sendEvent(StringFog.decrypt(""), extra);
    }

    /**
     * 上报资源记录的信息，释放对象
     */
    public void release() {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        flushResources();
        webView = null;
    }

    /**
     * 通过拦截请求的方式来检测资源
     */
    public void recordRequest(WebView view, WebResourceRequest request) {
        if (request == null || TextUtils.isEmpty(request.getUrl().toString())) {
            return;
        }
        String url = request.getUrl().toString();
        if (!shouldReport(url)) {
            return;
        }
        if (resourceMap == null) {
            resourceMap = new ConcurrentHashMap<>();
        }
        EventPayload payload;
        if (resourceMap.containsKey(url)) {
            payload = resourceMap.get(url);
        } else {
            payload = new EventPayload();
            resourceMap.put(url, payload);
            payload.setTag(url);
        }
        payload.setParams(request.getRequestHeaders());
    }

    private void sendEvent(String label, JSONObject extraData) {
        if (!enabled) {
            return;
        }
        if (ad == null || TextUtils.isEmpty(label)) {
            return;
        }
        JSONObject playableExtra = null;
        if (extraData != null) {
            try {
                extraData.put(StringFog.decrypt(""), ad.isValid() ? 1 : 0);
                extraData.put(StringFog.decrypt(""), OfflineResourceCache.getInstance().isCached(ad) ? 1 : 0);
            } catch (JSONException e) {
                // ignore
            }
            try {
                playableExtra = new JSONObject();
                playableExtra.put(StringFog.decrypt(""), extraData.toString());
            } catch (JSONException e) {
            }
        }
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + tag + StringFog.decrypt("") + label
                        + StringFog.decrypt("") + playableExtra);
        AdEventReporter.reportAdEventOrEmpty(context, ad, tag, label, playableExtra);
    }

    private boolean shouldReport(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (ad == null || com.bytedance.sdk.openadsdk.utils.AdUtils.getSourceType(ad.getSourceName()) == 0) {
            return false;
        }
        if (ResourceTypeUtils.getType(url) != ResourceTypeUtils.ResourceType.REPORTABLE) {
            return false;
        }
        AdSettings settings = AdManager.getSettings();
        if (settings == null) {
            return false;
        }
        if (settings.getWindowSeconds() <= urlLoadCount.get()) {
            return false;
        }
        return true;
    }

    private void flushResources() {
        if (resources == null || resources.size() == 0) {
            return;
        }
        if (AdManager.getSettings().isShowEnabled() && DeviceUtils.getNetworkType(AdManager.getContext()) != 4) {
            return;
        }
        EventReporter.getInstance().reportEventList(resources, ad, extra);
    }

    private class JsBridge {

        @JavascriptInterface
        public void readHtml(String url, String html) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(html)) {
                return;
            }
            if (resourceMap == null) {
                resourceMap = new ConcurrentHashMap<>();
            }
            EventPayload payload;
            if (resourceMap.containsKey(url)) {
                payload = resourceMap.get(url);
            } else {
                payload = new EventPayload();
                resourceMap.put(url, payload);
                payload.setTag(url);
            }
            payload.setValue(html);
            if (resources == null) {
                resources = new ArrayList<>();
            }
            resources.add(payload);
        }

        /**
         * 读取网页进度
         */
        @JavascriptInterface
        public void readPercent(String height) {
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt("") + (webView == null ? 0 : webView.getMeasuredHeight()));
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + height);
            int percent = 0;
            try {
                int inside = Float.valueOf(height).intValue();
                percent = inside > 100 ? 100 : inside < 0 ? 0 : inside;
            } catch (Throwable e) {
            }
            readPercent.set(percent);
        }

        /**
         * 返回当前记录的url
         */
        @JavascriptInterface
        public String getUrl() {
            return url;
        }
    }

    private AtomicInteger urlLoadCount = new AtomicInteger(0);
    private String url = "";
}
