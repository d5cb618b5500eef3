package com.bytedance.sdk.openadsdk.net;

import android.content.Context;

import com.bytedance.sdk.adnet.AdNetManager;
import com.bytedance.sdk.adnet.core.RequestQueue;
import com.bytedance.sdk.adnet.core.RetryPolicy;
import com.bytedance.sdk.adnet.download.file.FileDownloadListener;
import com.bytedance.sdk.adnet.request.FileRequest;

/** The ad SDK's network entry: one request queue for the process, file downloads over it. */
public class ImageLoader {
    private static volatile ImageLoader instance;
    private final RequestQueue requestQueue;

    private ImageLoader(Context context) {
        requestQueue = AdNetManager.createRequestQueue(context);
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    public static RetryPolicy createRetryPolicy(int timeoutMs) {
        return new RetryPolicy().setTimeout(timeoutMs);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /** Downloads the file unless the listener has it cached already. */
    public void downloadFile(String url, FileDownloadListener listener) {
        java.io.File cached = listener.getCachedFile(url);
        if (cached != null && cached.exists()) {
            listener.onCached(url, cached);
            return;
        }
        new FileRequest(listener.getDownloadFile(url).getAbsolutePath(), url, listener).build(requestQueue);
    }
}
