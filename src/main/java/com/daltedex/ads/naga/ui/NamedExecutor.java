package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedExecutor implements Executor {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public final Executor executor;

    public NamedExecutor(String name) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory2(name));
        try {
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        } catch (Exception ignore) {

        }

        executor = threadPoolExecutor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public static class NamedThreadFactory2 implements ThreadFactory {
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory2(String name) {
            namePrefix = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, namePrefix + StringFog.decrypt("Gg==") + threadNumber.getAndIncrement());
        }
    }
}
