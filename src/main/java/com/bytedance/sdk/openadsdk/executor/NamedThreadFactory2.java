package com.bytedance.sdk.openadsdk.executor;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;
    private final int priority;
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    NamedThreadFactory2(int priority, String namePrefix) {
        this.priority = priority;
        SecurityManager sm = System.getSecurityManager();
        this.group = sm != null ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(namePrefix)) {
            this.namePrefix = StringFog.decrypt("") + poolNumber.getAndIncrement() + StringFog.decrypt("");
        } else {
            this.namePrefix = namePrefix + poolNumber.getAndIncrement() + StringFog.decrypt("");
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (this.priority == 1) {
            thread.setPriority(1);
        } else if (thread.getPriority() != 5) {
            thread.setPriority(3);
        } else {
            thread.setPriority(5);
        }
        return thread;
    }
}
