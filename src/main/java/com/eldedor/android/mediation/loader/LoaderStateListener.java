package com.eldedor.android.mediation.loader;

/** Told when a loader's pending request should end (a refill was asked for or the request finished). */
public interface LoaderStateListener {
    void onRefillRequested();
}
