package com.bytedance.sdk.openadsdk.downloadnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.bytedance.sdk.openadsdk.core.d.k;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the app-download controllers: b() the ad's own (b_2, over the download library), a() that of a download
 * link a page starts, which hands the link to the system to download.
 */
public class a_2 {
    public static com.bytedance.sdk.openadsdk.downloadnew.core.b b(Context context, k ad, String tag) {
        return new com.bytedance.sdk.openadsdk.downloadnew.a.b_2(context, ad, tag);
    }

    public static com.bytedance.sdk.openadsdk.downloadnew.core.a a(Context context, String url, k ad, String tag) {
        return new Link(context, url, ad, tag);
    }

    static class Link implements com.bytedance.sdk.openadsdk.downloadnew.core.a {
        private Context context;
        private final String url;
        private final k ad;
        private final String tag;
        private final Map<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> listeners = new HashMap<>();
        private boolean started;

        Link(Context context, String url, k ad, String tag) {
            this.context = context;
            this.url = url;
            this.ad = ad;
            this.tag = tag;
        }

        @Override
        public void f() {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            started = true;
            for (Map.Entry<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> entry : listeners.entrySet()) {
                entry.getValue().a(entry.getKey(), ad, tag, url, null);
            }
        }

        @Override
        public boolean e() {
            return started;
        }

        @Override
        public void h() {
            f();
        }

        @Override
        public boolean j() {
            f();
            return true;
        }

        @Override
        public void a() {
        }

        @Override
        public void a(View view) {
        }

        @Override
        public void g() {
        }

        @Override
        public boolean i() {
            return false;
        }

        @Override
        public boolean a(boolean canStartDownload) {
            return false;
        }

        @Override
        public boolean b(boolean value) {
            return false;
        }

        @Override
        public boolean k() {
            return false;
        }

        @Override
        public void a(TTAppDownloadListener listener) {
        }

        @Override
        public void a(TTAppDownloadListener listener, boolean asyncTask) {
        }

        @Override
        public void a(Activity activity) {
            if (activity != null) {
                context = activity;
            }
        }

        @Override
        public void b() {
        }

        @Override
        public void c() {
        }

        @Override
        public void d() {
            listeners.clear();
        }

        @Override
        public void a(int downloadId, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2 listener) {
            listeners.put(downloadId, listener);
        }
    }
}
