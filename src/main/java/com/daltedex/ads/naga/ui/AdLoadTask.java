package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 *  Downloads a single resource into the web cache when it is not stored yet
 *
 */
public class AdLoadTask implements Runnable {

    public final AdLink request;
    public AdLoadTask(WebCacheHolder holder, AdLink request) {
        this.request = request;
    }

    @Override
    public void run() {
        String url = request.url;
        String mediaUrl = request.url;

        ResourceStore resourceStore = WebCacheHolder.getCache();
        KeyMappedStorage storage = null;
        if (resourceStore != null) {
            storage = new KeyMappedStorage(resourceStore, new WebCacheHolder.UrlCacheKey(mediaUrl));
        }

        if (storage != null && !storage.contains(null)) {
            try {
                String message = StringFog.decrypt("") + url;

                NagaUtils.downloadToStore(url, storage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
