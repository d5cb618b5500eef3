package com.bytedance.sdk.openadsdk.core.widget.webview.a;

import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.widget.webview.d;

/** Registers an ad that carries an app to download, so the web views can find it by its id. */
public class a {
    public static void a(k ad) {
        if (ad != null && ad.y() != null) {
            d.a().a(ad);
        }
    }
}
