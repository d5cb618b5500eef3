package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class JsBridge3 extends JsBridge2 {
    public OpaqueToken adCallback;
    public JsBridge3(Context context, WebView view, AdInfoParcel request, OpaqueToken adCallback) {
        super(context, view, request);
        this.adCallback = adCallback;
    }

    public final Object optValue(String json, String path, Object defValue) {
        try {
            JSONObject jo = new JSONObject(json);
            if (defValue instanceof Boolean) {
                return jo.optBoolean(path, (Boolean) defValue);
            } else if (defValue instanceof String) {
                return jo.optString(path, (String) defValue);
            } else if (defValue instanceof Integer) {
                return jo.optInt(path, (Integer) defValue);
            } else if (defValue instanceof Float) {
                return jo.optDouble(path, (Float) defValue);
            }
        } catch (Throwable e) {

        }
        return defValue;
    }

    @Override
    @JavascriptInterface
    public String postMessage(String message, String action) {
        String logMessage = StringFog.decrypt("") + message + StringFog.decrypt("") + action;
        int type = -1;
        if (action.equals(StringFog.decrypt(""))) {
            type = 0;
        } else if (action.equals(StringFog.decrypt(""))) {
            type = 1;
        } else if (action.equals(StringFog.decrypt(""))) {
            type = 2;
        }
        switch (type) {
            case 0:
                if (adCallback != null) {
                    String value = (String) optValue(message, StringFog.decrypt(""), "");
                    ((AdViewHost)adCallback).applyLayout();
                }
                // falls through: this message opens the url as well
            case 1:
                if (adCallback != null) {
                    String url = (String) optValue(message, StringFog.decrypt(""), "");
                    String extra = (String) optValue(message, StringFog.decrypt(""), "");
                    AdViewHost host = (AdViewHost) adCallback;
                    if (host.clickTracker == null) {
                        host.clickTracker = AdRequestParcel.fromAdInfo(host.adInfo, url, AdTypes.AdKind.WEB);
                    }
                    if (TextUtils.isEmpty(url)) {
                        host.reportEvent(url, extra, Integer.valueOf(-1));
                    } else {
                        Intent intent = NagaUtils.parseIntentUri(url);
                        if (intent == null) {
                            host.reportEvent(url, extra, Integer.valueOf(-3));
                        } else if (intent.resolveActivity(host.context.getPackageManager()) == null) {
                            host.reportEvent(url, extra, Integer.valueOf(-4));
                        } else {
                            Uri uri = Uri.parse(url);
                            String scheme = uri.getScheme();
                            if (StringFog.decrypt("").equalsIgnoreCase(scheme)) {
                                String appId = uri.getQueryParameter(StringFog.decrypt(""));
                                if (!TextUtils.isEmpty(appId)) {
                                    if (NagaUtils.isPackageInstalled(appId, host.context)) {
                                        NagaUtils.launchApp(host.context, appId);
                                        host.applyLayout();
                                        host.reportEvent(url, extra, Integer.valueOf(4));
                                        return null;
                                    }
                                    // app not present yet: track its install
                                    AdRequestParcel event = AdRequestParcel.fromAdInfo(host.adInfo, url, AdTypes.AdKind.WEB);
                                    AdLoadRegistry tracker = AdLoadRegistry.instance;
                                    AdDetails details = host.adInfo.request.endCardInfo;
                                    tracker.pendingRequests.add(new ResourceInfo(appId, null, details.reportData,
                                            System.currentTimeMillis(), details.installFlag > 0 ? 1 : 0, null, null, event));
                                }
                            }
                            NagaUtils.startActivitySafely(host.context, intent);
                            host.applyLayout();
                            host.reportEvent(url, extra, Integer.valueOf(1));
                        }
                    }
                }
                break;
            case 2:
                if (adCallback != null) {
                    Boolean flagValue = (Boolean)optValue(message, StringFog.decrypt(""), true);
                    boolean flag = flagValue.booleanValue();
                    ((AdViewHost)adCallback).dismissable = flag;

                }
                break;

        }
        return null;
    }
}
