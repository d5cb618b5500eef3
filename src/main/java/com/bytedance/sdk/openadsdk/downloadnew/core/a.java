package com.bytedance.sdk.openadsdk.downloadnew.core;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.core.d.k;

/**
 * An app-download controller of an ad: a() registers it with the download library, h() handles a click (open the
 * app or its deep link, else start the download), f() starts (or resumes) the download, g() cancels it,
 * a(Activity)/a(View) bind it to the screen, b()/c()/d() follow the screen's resume, pause and destroy, e() tells
 * whether the last click led somewhere, a(int, a_2) adds an event listener, a(TTAppDownloadListener) a progress
 * listener.
 */
public interface a extends AppDownloadController {
    void a();

    void f();

    void a(Activity activity);

    void a(View view);

    void b();

    void c();

    void d();

    boolean e();

    void g();

    void h();

    /** Whether the ad opens its URL first (and downloads only when that fails). */
    boolean i();

    /** Tries the ad's URL; canStartDownload: whether the download may start when the URL doesn't open. */
    boolean a(boolean canStartDownload);

    boolean b(boolean value);

    /** Starts the download (asking first where the network calls for it); true when it started from idle. */
    boolean j();

    /** Opens the ad's app when it is installed. */
    boolean k();

    void a(TTAppDownloadListener listener);

    void a(TTAppDownloadListener listener, boolean asyncTask);

    void a(int downloadId, a_2 listener);

    @Override
    default void handleClick() {
        h();
    }

    @Override
    default boolean isStarted() {
        return e();
    }

    /** Told of a download event (type, ad, event, label, extra); true when it handled it. */
    interface a_2 {
        boolean a(int type, k ad, String event, String label, Object extra);
    }
}
