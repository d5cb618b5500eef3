package com.bytedance.sdk.openadsdk.h.a;

import java.io.File;

/** A directory of cached files by key: a(key) holds a file while it is written, b(key) releases it, c(key) gives
 * the file (creating its entry), d(key) the file only if it is already known. */
public abstract class a {
    public abstract void a(String key);

    public abstract void b(String key);

    public abstract File c(String key);

    public abstract File d(String key);
}
