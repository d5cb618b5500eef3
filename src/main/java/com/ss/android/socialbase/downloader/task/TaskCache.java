package com.ss.android.socialbase.downloader.task;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.l.c;

import java.util.ArrayList;
import java.util.List;

/** The download tasks by id. */
public class TaskCache {
    private final SparseArray<c> tasks = new SparseArray<>();

    public synchronized void add(c task) {
        if (task != null) tasks.put(task.e(), task);
    }

    public synchronized void update(c task) {
        add(task);
    }

    public synchronized void remove(int id) {
        tasks.remove(id);
    }

    public synchronized c get(int id) {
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
