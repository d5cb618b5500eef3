package com.ss.android.downloadlib.util;

import android.os.AsyncTask;

/**
 * Runs an AsyncTask on the shared thread pool.
 */
public class TaskExecutor {
    @SuppressWarnings("unchecked")
    public static void execute(AsyncTask task, Object[] params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
