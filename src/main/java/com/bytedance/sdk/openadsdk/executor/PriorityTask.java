package com.bytedance.sdk.openadsdk.executor;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {
    private int priority = -1;
    private String taskId;

    @Override
    public int compareTo(Object other) {
        PriorityTask otherTask = (PriorityTask) other;
        return comparePriority(otherTask);
    }

    public PriorityTask() {
        this.priority = 5;
        this.taskId = UUID.randomUUID().toString() + StringFog.decrypt("FA==") + String.valueOf(System.nanoTime());
    }

    public PriorityTask(int priority) {
        this.priority = priority == -1 ? 5 : priority;
        this.taskId = UUID.randomUUID().toString() + StringFog.decrypt("FA==") + String.valueOf(System.nanoTime());
    }

    public int getPriority() {
        return this.priority;
    }

    // Higher priority sorts first.
    public int comparePriority(PriorityTask task) {
        if (getPriority() < task.getPriority()) {
            return 1;
        }
        return getPriority() > task.getPriority() ? -1 : 0;
    }
}
