package cn.jiguang.connect;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs probe tasks side by side and keeps the first result: a connection, a server list, or the exception that
 * ended the probing. {@link #await} waits for it.
 */
public final class ProbeListener {
    private final ExecutorService executor;
    private final Runnable onResult;
    private Object result;
    private boolean stopped;

    public ProbeListener(int threads, long keepAliveMs, Runnable onResult) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, keepAliveMs, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
        this.onResult = onResult;
    }

    public void submit(final Callable<?> task) {
        if (isFinished()) {
            return;
        }
        executor.execute(() -> {
            try {
                Object value = task.call();
                if (value != null) {
                    setResult(value);
                }
            } catch (Throwable th) {
                // the next address gets its chance
            }
        });
    }

    public synchronized void setResult(Object value) {
        if (result != null) {
            if (value instanceof java.io.Closeable && value != result) {
                cn.jiguang.util.ConnectionUtils.closeQuietly((java.io.Closeable) value);
            }
            return;
        }
        result = value;
        notifyAll();
        if (onResult != null) {
            onResult.run();
        }
    }

    public void onConnected(Object connector) {
        setResult(connector);
    }

    public void onFailed(Exception e) {
        setResult(e);
    }

    public synchronized boolean isDone() {
        return result != null;
    }

    public synchronized boolean isFinished() {
        return result != null || stopped;
    }

    public synchronized void reset() {
        result = null;
    }

    /** The result, waiting at most {@code timeoutMs} for it; null if none came. */
    public synchronized Object await(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (result == null && !stopped) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return result;
    }

    public synchronized void stop(boolean interrupt) {
        stopped = true;
        notifyAll();
        if (interrupt) {
            executor.shutdownNow();
        } else {
            executor.shutdown();
        }
    }
}
