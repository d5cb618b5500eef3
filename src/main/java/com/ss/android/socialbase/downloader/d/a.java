package com.ss.android.socialbase.downloader.d;

import java.util.List;

/** Takes the urls the host hands back for a refused download (Verifier.onForbidden). */
public class a {
    private volatile boolean answered;

    public void a(List<String> urls) {
        answered = true;
    }

    /** Whether the host has answered yet. */
    public boolean a() {
        return answered;
    }
}
