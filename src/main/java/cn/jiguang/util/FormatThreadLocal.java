package cn.jiguang.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** One SimpleDateFormat of a pattern per thread (the class isn't thread-safe). */
final class FormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    private final String pattern;

    FormatThreadLocal(String pattern) {
        this.pattern = pattern;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }
}
