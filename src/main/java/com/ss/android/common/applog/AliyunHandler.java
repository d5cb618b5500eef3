package com.ss.android.common.applog;

/** Supplies an extra device uuid for the common params. */
public interface AliyunHandler {
    String getUuid();
}
