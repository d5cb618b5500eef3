package com.ss.android.download.api.config;

/**
 * A host hook that the library stores: asked whether the host installs a downloaded apk itself.
 */
public interface DownloadInterceptor {
    boolean interceptInstall(boolean byUser);
}
