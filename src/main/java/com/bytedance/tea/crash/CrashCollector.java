package com.bytedance.tea.crash;

import java.util.Map;

/** Adds the host's own values to the report of a crash of the given kind. */
public interface CrashCollector {
    Map<String, Object> collect(CrashInfo type);
}
