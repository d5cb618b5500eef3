package com.ss.android.download.api.config;

/**
 * Tells whether the host app is in the foreground and whether it takes over a pending action.
 */
public interface AppStateListener {
    boolean isActive();

    boolean shouldIntercept();
}
