package com.ss.android.common.applog;

import java.io.File;
import java.io.FilenameFilter;

/** Event files (time, title, content) left for the sender to pick up. */
class LogFileFilter2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name != null && name.endsWith(".log");
    }
}
