package com.ss.android.socialbase.downloader.ipc;

/** A hook the host may hand to a download request: asked before the task runs. */
public interface Interceptor {
    /** True when the host takes the download over, so the task does not run. */
    boolean intercept();
}
