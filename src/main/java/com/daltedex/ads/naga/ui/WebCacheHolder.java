package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;

public class WebCacheHolder {
    public static volatile ResourceStore cache;

    public static ResourceStore getCache() {
        if (cache == null) {
            synchronized (WebCacheHolder.class) {
                if (cache == null) {
                    try {
                        File dir = new File(NagaAds.getContext().getCacheDir(), StringFog.decrypt(""));
                        long max = Math.min(NagaUtils.getAvailableBytes(dir.getParent()) / 10L, (long) (100 * 1024 * 1024));
                        long max2 = Math.max(max, (long) (30 * 1024 * 1024));

                        cache = new DiskCacheStore(dir, max2);
                        String sizeMessage = StringFog.decrypt("")
                                + max2 / 1024 / 1024 + StringFog.decrypt("");
                    } catch (IOException e) {
                    }
                }
            }
        }
        return cache;
    }

    public interface CacheListener {

    }

    public static class UrlCacheKey implements KeyMappedStorage.KeyMapper {

        public String url;

        public UrlCacheKey(String url) {
            this.url = url;
        }

        @Override
        public String getKey(String key) {
            return NagaUtils.digestHex(url);
        }
    }
}
