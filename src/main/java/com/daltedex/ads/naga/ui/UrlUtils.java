package com.daltedex.ads.naga.ui;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    public static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put(StringFog.decrypt(""), StringFog.decrypt(""));
        MIME_TYPES.put(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    public static WebViewLoader loader;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            loader = new JsWebViewLoader();
        } else {
            loader = new WebViewLoader();
        }
    }

    public static String appendParams(String url, Map<String, String> deeplinkParams) {
        if (!isNetworkUrl(url)) {
            return url;
        }

        String str = url.trim();
        if (!TextUtils.isEmpty(str)) {
            str = str
                    .replaceAll(StringFog.decrypt(""), StringFog.decrypt(""))
                    .replaceAll(StringFog.decrypt(""), StringFog.decrypt(""))
                    .replaceAll(StringFog.decrypt(""), StringFog.decrypt(""))
                    .replaceAll(StringFog.decrypt(""), StringFog.decrypt(""))
                    .replaceAll(StringFog.decrypt(""), " ");
        }

        if (deeplinkParams == null || deeplinkParams.isEmpty()) {
            return str;
        }

        StringBuilder sb = new StringBuilder(str);
        if (!str.contains(StringFog.decrypt(""))) {
            sb.append(StringFog.decrypt(""));
        }

        if (!sb.toString().endsWith(StringFog.decrypt("")) && !sb.toString().endsWith(StringFog.decrypt(""))) {
            sb.append(StringFog.decrypt(""));
        }

        for (Map.Entry<String, String> entry : deeplinkParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            try {
                value = URLEncoder.encode(value, StringFog.decrypt(""));
            } catch (UnsupportedEncodingException ignore) {
            }
            sb.append(String.format(StringFog.decrypt(""), key, value));
        }

        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static boolean isApkUrl(String url) {
        if (!isNetworkUrl(url)) {
            return false;
        }

        String path = null;
        try {
            path = Uri.parse(url).getPath();
        } catch (Exception ignore) {
        }

        return path != null && path.toLowerCase().endsWith(StringFog.decrypt(""));
    }

    public static boolean isNetworkUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public static String getFileNameWithSuffix(String url, String mimeType) {
        String postfix = StringFog.decrypt("").equals(mimeType) ? StringFog.decrypt("") : "";
        return NagaUtils.digestHexShort(url) + postfix;
    }

    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension == null ? null : MIME_TYPES.get(extension);
    }

    public static void loadUrlOnMainThread(final WebView view, final String url) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                loader.loadUrl(view, url);
            }
        });
    }

    public static class JsWebViewLoader extends WebViewLoader {
        @Override
        public void loadUrl(WebView webView, String url) {
            if (webView == null) {
                return;
            }

            boolean eval = false;
            if (url != null && url.startsWith(StringFog.decrypt(""))) {
                try {
                    webView.evaluateJavascript(url, null);
                    eval = true;
                } catch (Throwable ignore) {
                }
            }

            if (!eval) {
                try {
                    webView.loadUrl(url);
                } catch (Throwable ignore) {
                }
            }
        }
    }

    public static class WebViewLoader {
        public void loadUrl(WebView webView, String url) {
            if (webView == null) {
                return;
            }

            try {
                webView.loadUrl(url);
            } catch (Throwable ignore) {
            }
        }
    }
}
