package com.daltedex.ads.naga.ui;

import android.os.Build;

public class JsEvaluateTask implements Runnable {
    public final JsBridge3 bridge;
    public final String script;

    public JsEvaluateTask(JsBridge3 bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                bridge.webView.evaluateJavascript(script, null);
            } else {
                bridge.webView.loadUrl(script);
            }
        } catch (Throwable ignored) {
        }

    }
}
