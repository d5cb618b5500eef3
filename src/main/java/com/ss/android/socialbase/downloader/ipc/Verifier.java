package com.ss.android.socialbase.downloader.ipc;

/** A hook the host may hand to a download request: asked for new urls when the server refuses the download (403). */
public interface Verifier {
    /** True when the host takes the request; it hands the urls to the callback (now or later). */
    boolean onForbidden(com.ss.android.socialbase.downloader.d.a callback);
}
