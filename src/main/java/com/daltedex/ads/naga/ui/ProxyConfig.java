package com.daltedex.ads.naga.ui;

import java.io.File;

/** Settings of the local video proxy: where it caches, how files are named and trimmed. */
public class ProxyConfig {
    public final File cacheDir;
    public final CacheKeyGenerator fileNameGenerator;
    public final CacheFileCleaner cleaner;
    /** Keeps the size and type of each source URL. */
    public final ResultCache sourceStore;
    /** Extra headers of the source requests. */
    public final ParamProvider sourceOptions;

    public ProxyConfig(File cacheDir, CacheKeyGenerator fileNameGenerator, CacheFileCleaner cleaner,
                       ResultCache sourceStore, ParamProvider sourceOptions) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.cleaner = cleaner;
        this.sourceStore = sourceStore;
        this.sourceOptions = sourceOptions;
    }
}
