package com.bytedance.sdk.adnet.core;

import android.content.Context;

import com.bytedance.sdk.adnet.face.IHttpStack;

/** Makes request queues: over HttpURLConnection unless a stack is given. */
public final class RequestQueueFactory {
    private RequestQueueFactory() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(new UrlConnectionStack());
    }

    public static RequestQueue newRequestQueue(Context context, IHttpStack stack) {
        return new RequestQueue(stack == null ? new UrlConnectionStack() : stack);
    }
}
