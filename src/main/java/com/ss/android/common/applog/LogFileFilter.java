package com.ss.android.common.applog;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

final class LogFileFilter implements FileFilter {
    final Pattern pattern;

    LogFileFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File f) {
        String name = (f != null) ? f.getName() : null;
        if (name == null || !name.startsWith(StringFog.decrypt("")) || !f.isFile()) { return false; }
        return pattern.matcher(name).matches();
    }
}
