package com.ss.android.common.applog;

/** Send a stored session again. */
class ResendItem extends QueueItem {
    long recordId;
}
