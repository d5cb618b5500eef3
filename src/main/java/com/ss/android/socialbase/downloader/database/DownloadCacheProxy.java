package com.ss.android.socialbase.downloader.database;

/**
 * The download store as seen from a process other than the main one. The cache service
 * (SqlDownloadCacheService) runs in the app's process in this build, so the proxy works on the same
 * database; the listener hears when the proxy has to fall back to its own local store.
 */
public class DownloadCacheProxy extends SqliteDownloadCache {
    public interface ProxyListener {
        void onFallback();
    }

    private ProxyListener proxyListener;

    public void setListener(ProxyListener listener) {
        this.proxyListener = listener;
    }
}
