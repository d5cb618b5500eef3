package com.daltedex.ads.naga.ui;

import java.io.InputStream;

/** A ResourceStore that files each entry under the key its mapper makes from the given key. */
public class KeyMappedStorage implements ResourceStore {

    public interface KeyMapper {
        String getKey(String key);
    }

    public final ResourceStore store;
    public final KeyMapper mapper;

    public KeyMappedStorage(ResourceStore store, KeyMapper mapper) {
        this.store = store;
        this.mapper = mapper;
    }

    @Override
    public boolean contains(String key) {
        return store.contains(mapper.getKey(key));
    }

    @Override
    public boolean saveStream(String key, InputStream stream) {
        return store.saveStream(mapper.getKey(key), stream);
    }

    @Override
    public boolean saveBytes(String key, byte[] bytes) {
        return store.saveBytes(mapper.getKey(key), bytes);
    }

    @Override
    public String readText(String key) {
        return store.readText(mapper.getKey(key));
    }

    @Override
    public byte[] readBytes(String key) {
        return store.readBytes(mapper.getKey(key));
    }
}
