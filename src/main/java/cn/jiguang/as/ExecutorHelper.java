package cn.jiguang.as;

import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ExecutorHelper {

    private static final HashMap<String, ExecutorService> executors = new HashMap<>();

    private static ExecutorService getExecutor(String name) {
        ExecutorService executor = executors.get(name);
        if (executor == null || executor.isShutdown()) {
            synchronized (ExecutorHelper.class) {
                executor = executors.get(name);
                if (executor == null || executor.isShutdown()) {
                    // two named executors get a thread pool, every other name a single thread
                    if (name.equals(StringFog.decrypt(""))) {
                        executor = Executors.newFixedThreadPool(15);
                    } else if (name.equals(StringFog.decrypt(""))) {
                        executor = Executors.newFixedThreadPool(3);
                    } else {
                        executor = Executors.newSingleThreadExecutor();
                    }
                    executors.put(name, executor);
                }
            }
        }
        return executor;
    }

    /**
     * Runs the task on the named executor; if that fails, the executor is shut down and the task is retried.
     */
    public static void execute(String name, Runnable runnable) {

        ExecutorService executor = null;
        try {
            executor = getExecutor(name);
            executor.execute(runnable);
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e);

            if (executor != null) {
                try {
                    executor.shutdown();
                    if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                        executor.shutdownNow();
                        if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                            Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
                        }
                    }
                } catch (InterruptedException ie) {
                    executor.shutdownNow();
                    Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
                    Thread.currentThread().interrupt();
                } catch (Throwable shutDownEx) {
                    Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + shutDownEx);
                }
            }
            try {
                executor = getExecutor(name);
                executor.execute(runnable);
            } catch (Throwable secondException) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e);
                try {
                    if (runnable != null) {
                        if (name.equals(StringFog.decrypt(""))) {
                            new Thread(runnable).start();
                        }
                    }
                } catch (Throwable e1) {
                    Logger2.errorExternalWithCause(StringFog.decrypt(""), StringFog.decrypt(""), e1);
                }
            }
        }
    }
}
