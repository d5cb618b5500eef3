package com.ss.android.download.api.config;

/**
 * A host hook that the library stores; none of its members is called here.
 */
public interface ActivityLifecycle {
}
