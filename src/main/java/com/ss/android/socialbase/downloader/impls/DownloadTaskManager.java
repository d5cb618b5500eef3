package com.ss.android.socialbase.downloader.impls;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.l.c;
import com.ss.android.socialbase.downloader.task.TaskCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class DownloadTaskManager extends TaskStore {

    private static TaskCache taskCache;

    public DownloadTaskManager() {
        taskCache = new TaskCache();
    }

    public static void invokeAllTasks(List<Callable<Object>> list) throws InterruptedException {
        ExecutorService executor = DownloadEnvironment.getDownloadExecutor();
        if (executor != null) {
            executor.invokeAll(list);
        }
    }

    public static List<Future> submitAll(List<Runnable> list) {
        ExecutorService executor = DownloadEnvironment.getDownloadExecutor();
        List<Future> futures = new ArrayList<Future>(list.size());
        for (Runnable runnable : list) {
            Future<?> future = executor.submit(runnable);
            futures.add(future);
        }
        return futures;
    }

    /**
     * Takes the first of the given futures that is still waiting in the executor's queue
     * out of that queue and out of the list.
     */
    public static Runnable pollQueuedTask(List<Future> featrues) {
        Runnable runnable = null;
        if (featrues != null && !featrues.isEmpty()) {
            try {
                ExecutorService executor = DownloadEnvironment.getDownloadExecutor();
                if (executor instanceof ThreadPoolExecutor) {
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executor;
                    Queue<Runnable> queue = threadPoolExecutor.getQueue();
                    if (queue != null && !queue.isEmpty()) {
                        Iterator<Future> it = featrues.iterator();
                        while (it.hasNext()) {
                            Future next = it.next();
                            if ((next instanceof Runnable) && queue.remove(next)) {
                                runnable = (Runnable) next;
                                break;
                            }
                        }
                        if (runnable != null) {
                            featrues.remove(runnable);
                            return runnable;
                        }
                    }
                }
            } catch (Throwable th) {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + th.toString());
            }
        }
        return null;
    }

    @Override
    public boolean isTaskReady(int i) {
        if (this.taskCache == null) {
            return false;
        }
        if (!this.taskCache.contains(i)) {
            return false;
        }
        DownloadInfo downloadInfo = getDownloadInfo(i);
        if (downloadInfo == null) {
            return false;
        }
        if (!DownloadStatus.isValid(downloadInfo.getStatus())) {
            removeTask(i);
            return false;
        }
        return true;
    }

    @Override
    public void updateTask(c downloadTask) {
        TaskCache cache = this.taskCache;
        if (cache == null) {
            return;
        }
        cache.update(downloadTask);
    }

    @Override
    public void addTask(int i, DownloadRequestBuilder downloadTaskBuilder) {
        if (downloadTaskBuilder == null) {
            return;
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + i);
        c downloadTask = new c(downloadTaskBuilder, taskState);
        this.taskCache.add(downloadTask);
    }

    @Override
    public void removeTask(int i) {
        if (this.taskCache == null) {
            return;
        }
        this.taskCache.remove(i);
    }

    @Override
    protected c getTask(int i) {
        if (this.taskCache == null) {
            return null;
        }
        return this.taskCache.get(i);
    }

    @Override
    public List<Integer> getTaskIds() {
        return taskCache.getIds();
    }
}
