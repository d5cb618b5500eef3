package com.ss.android.socialbase.downloader.task;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** The download tasks by id. */
public class TaskCache {
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    public synchronized void add(DownloadTask task) {
        if (task != null) tasks.put(task.getId(), task);
    }

    public synchronized void update(DownloadTask task) {
        add(task);
    }

    public synchronized void remove(int id) {
        tasks.remove(id);
    }

    public synchronized DownloadTask get(int id) {
        return tasks.get(id);
    }

    public synchronized boolean contains(int id) {
        return tasks.get(id) != null;
    }

    public synchronized List<Integer> getIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) ids.add(tasks.keyAt(i));
        return ids;
    }
}
