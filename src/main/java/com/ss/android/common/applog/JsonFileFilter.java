package com.ss.android.common.applog;

import java.io.File;
import java.io.FilenameFilter;

/** Crash reports that CrashUncaughtHandler left as JSON files. */
class JsonFileFilter implements FilenameFilter {
    static final String SUFFIX = ".json";

    @Override
    public boolean accept(File dir, String name) {
        return name != null && name.endsWith(SUFFIX);
    }
}
