package com.ss.android.common.applog;

/** Work handed to the sender thread through its queue. */
class QueueItem {
}
