package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseResponder {

    public final SeekableStore source;
    public final ByteSource sink;
    public final Object waitLock = new Object();
    public final Object writeLock = new Object();
    public final AtomicInteger errorCount;

    public volatile boolean cancelled;
    public volatile long lastNotify = Integer.MIN_VALUE;
    public volatile int progress = -1;
    public volatile Thread thread;
    public volatile boolean finished;

    public BaseResponder(SeekableStore source, ByteSource sink) {
        this.source = NagaUtils.checkNotNull(source);
        this.sink = NagaUtils.checkNotNull(sink);

        this.errorCount = new AtomicInteger();
    }

    public void write(byte[] data, int size)  {
        IoUtils.checkBounds(data, 0, size);
        while(!sink.isOpen() && !cancelled) {
            if(finished) break;
            startThread();
        }
        if(sink.isOpen()) {
            if(progress != 100) {
                progress = 100;
                onProgress(100);
            }
        }
    }

    public final void copyLoop() {
        long cached = 0;
        long total = -1;
        try {
            cached = sink.size();
            source.seek(cached);
            total = source.size();
            byte[] buffer = new byte[8 * 1024];
            for(int n; (n = source.write(buffer)) != -1; ) {
                synchronized(writeLock) {
                    if(Thread.currentThread().isInterrupted() || cancelled) {
                        return;
                    }
                    sink.write(buffer, n);
                }
                cached += n;
                updateProgress(cached, total);
            }
            commitSink();
            progress = 100;
            onProgress(progress);
        } catch(Throwable e) {
            errorCount.incrementAndGet();
            if (e instanceof ReadTimeoutException) {
            }
        } finally {
            closeSource();
            updateProgress(cached, total);
        }
    }

    public final void closeSource() {
        try {
            source.close();
        } catch(AdException2 e) {
            new AdException2(StringFog.decrypt("") + source, e);
        }
    }

    public final synchronized void startThread() {
        boolean alive = thread != null && thread.getState() != Thread.State.TERMINATED;
        if(!cancelled && !sink.isOpen() && !alive) {
            thread = new Thread(new CopyRunnable(), StringFog.decrypt("") + source);
            thread.start();
        }
    }

    public void cancel() {
        synchronized(writeLock) {
            String sourceName = StringFog.decrypt("") + source;
            try {
                cancelled = true;
                if(thread != null) {
                    thread.interrupt();
                }
                sink.close();
            } catch(AdException2 e) {
                if (e instanceof  ReadTimeoutException) {

                }
            }
        }
    }

    public final void commitSink() throws AdException2 {
        synchronized(writeLock) {
            if(!Thread.currentThread().isInterrupted() && !cancelled) {
                if(sink.size() == source.size()) {
                    sink.flush();
                }
            }
        }
    }

    public final void awaitNotify() throws AdException2 {
        synchronized(waitLock) {
            try {
                waitLock.wait(1000);
            } catch(InterruptedException e) {
                throw new AdException2(StringFog.decrypt(""), e);
            }
        }
    }

    public final void updateProgress(long cached, long total) {
        boolean eof = total == 0;
        int progress = eof ? 100 : (int) ((float) cached / total * 100f);
        boolean progressUpdated = progress != this.progress;
        boolean lengthUpdated = total >= 0;
        if(lengthUpdated && progressUpdated) {
            onProgress(progress);
        }
        this.progress = progress;
        synchronized(waitLock) {
            waitLock.notifyAll();
        }
    }

    public void onProgress(int progress) {
        throw null;
    }


    public class CopyRunnable implements Runnable {

        @Override
        public void run() {
            copyLoop();
        }
    }
}
