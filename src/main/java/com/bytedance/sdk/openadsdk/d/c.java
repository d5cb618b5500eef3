package com.bytedance.sdk.openadsdk.d;

import android.content.Context;

import org.json.JSONObject;

/**
 * The app downloads a page asks for through its bridge: a(Context, JSONObject, ...) starts one, a(Context, JSONObject)
 * resumes it, a(JSONObject) cancels it, b(JSONObject) removes it; a()/b()/c() follow the screen's resume, pause and
 * destroy.
 */
public interface c {
    void a();

    void b();

    void c();

    void a(Context context, JSONObject params, String sdkTag, int adType, boolean isDetailPage);

    void a(Context context, JSONObject json);

    void a(JSONObject json);

    void b(JSONObject json);
}
