package com.bytedance.sdk.openadsdk.downloadnew.core;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.d.k;

/**
 * An app-download controller of an ad: f() starts (or resumes) the download, a(Activity) binds it to the
 * screen, b()/c()/d() follow the screen's resume, pause and destroy, a(int, a_2) adds an event listener.
 */
public interface a extends AppDownloadController {
    void f();

    void a(Activity activity);

    void b();

    void c();

    void d();

    void a(int downloadId, a_2 listener);

    @Override
    default void handleClick() {
        f();
    }

    @Override
    default boolean isStarted() {
        return false;
    }

    /** Told of a download event (type, ad, event, label, extra); true when it handled it. */
    interface a_2 {
        boolean a(int type, k ad, String event, String label, Object extra);
    }
}
