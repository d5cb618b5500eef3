package com.daltedex.ads.naga.ui;

import java.io.InputStream;

public interface ResourceStore {
    boolean contains(String key);

    boolean saveStream(String key, InputStream stream);

    boolean saveBytes(String key, byte[] bytes);

    String readText(String key);

    byte[] readBytes(String key);
}
