package com.daltedex.ads.naga.ui;

/**
 * Cache that stores nothing: get always returns null and put discards the entry.
 */
public class NoopResultCache implements ResultCache {
    @Override
    public CacheEntry2 get(String spaceKey) {
        return null;
    }

    @Override
    public void put(String spaceKey, CacheEntry2 entry) {
    }
}
