package com.ss.android.socialbase.downloader.ipc;

/** A hook the host may hand to a download request (kept with the request; the engine here calls none of its members). */
public interface BodyFilter {
}
