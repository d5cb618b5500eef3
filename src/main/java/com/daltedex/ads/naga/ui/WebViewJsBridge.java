package com.daltedex.ads.naga.ui;

import android.os.Build;
import android.webkit.WebView;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewJsBridge implements AdObserver {
    public final WebView webView;

    public WebViewJsBridge(WebView webView) {
        this.webView = webView;
    }

    public void dispatchToJs(String function, String data) {
        if (webView == null) {
            return;
        }
        String json = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringFog.decrypt(""), data);
            jsonObject.put(StringFog.decrypt(""), function);
            json = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String dispatchFunction = StringFog.decrypt("") + json;
        final String script = StringFog.decrypt("") + json
                + StringFog.decrypt("");
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(script, null);
                    } else {
                        webView.loadUrl(script);
                    }
                } catch (Throwable t) {
                }
            }
        });
    }
}
