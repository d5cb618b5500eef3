package com.daltedex.ads.naga.ui;

/**
 * Cache of entries stored by space key; get may return null.
 */
public interface ResultCache {
    CacheEntry2 get(String spaceKey);

    void put(String spaceKey, CacheEntry2 entry);
}
