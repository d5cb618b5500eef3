package com.bytedance.sdk.openadsdk.cache2;

import java.io.File;
import java.io.IOException;

/** Keeps a cache directory within its limits: told of a file just written or used, it trims the file's directory. */
public interface FileCacheHandler {
    void trimAsync(File file) throws IOException;
}
