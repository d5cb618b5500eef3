package com.bytedance.sdk.openadsdk.download;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.h.g.b;
import com.bytedance.sdk.openadsdk.h.g.d;
import com.bytedance.sdk.openadsdk.h.l;
import com.bytedance.sdk.openadsdk.download.dbcache.CacheTypes;
import com.bytedance.sdk.openadsdk.h.a.c;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PreloadManager {

    private volatile c mFileCache;
    private volatile com.bytedance.sdk.openadsdk.h.b.c mCacheConfig;
    private volatile c mVideoFileCache;


    private volatile int mMaxFileSize = 160 * 1024;
    private volatile boolean mIsVideo;
    private volatile String mPreloadKey;
    private volatile FileInfo mSecondaryInfo;
    private volatile FileInfo mPrimaryInfo;

    private final SparseArray<Map<String, ChunkTask>> mTaskMaps = new SparseArray<>(2);
    private final HashSet<TaskKey> mPendingKeys = new HashSet<>();
    private final ChunkTask.TaskListener mTaskListener = new ChunkTask.TaskListener() {

        @Override
        public void onTaskRemoved(ChunkTask task) {
            int type = task.getType();
            synchronized (mTaskMaps) {
                Map<String, ChunkTask> map = mTaskMaps.get(type);
                if (map != null) {
                    map.remove(task.key);
                }
            }
            if (SdkConfig.sDebug) {
                Log.d(StringFog.decrypt(""), StringFog.decrypt("") + task.key);
            }
        }
    };

    private final ExecutorService mExecutor;

    private final TaskQueue<Runnable> mTaskQueue = new TaskQueue<Runnable>();

    private static volatile PreloadManager sInstance;


    public static PreloadManager getInstance() {
        if (sInstance == null) {
            synchronized (PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new PreloadManager();
                }
            }
        }
        return sInstance;
    }

    private static ExecutorService createExecutor(final TaskQueue<Runnable> queue) {
        int i = d.a();
        if (i < 1) {
            i = 1;
        } else if (i > 4) {
            i = 4;
        }
        return new ThreadPoolExecutor(0, i, 60L, TimeUnit.SECONDS, queue,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r) {
                            @Override
                            public void run() {
                                try {
                                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        };
                        t.setName(StringFog.decrypt("") + t.getId());
                        t.setDaemon(true);
                        if (SdkConfig.sDebug) {
                            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + t.getName());
                        }
                        return t;
                    }
                },

                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        try {
                            queue.offerFirst(r);
                            if (SdkConfig.sDebug) {
                                Log.i(StringFog.decrypt(""), StringFog.decrypt(""));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private PreloadManager() {
        mExecutor = createExecutor(mTaskQueue);
        mTaskQueue.bindExecutor((ThreadPoolExecutor) mExecutor);
        mTaskMaps.put(0, new HashMap<String, ChunkTask>());
        mTaskMaps.put(1, new HashMap<String, ChunkTask>());
    }

    void setFileCache(c fileCache) {
        mFileCache = fileCache;
    }

    void setCacheConfig(com.bytedance.sdk.openadsdk.h.b.c config) {
        mCacheConfig = config;
    }

    public void setMaxFileSize(int size) {
        if (size > 0) {
            mMaxFileSize = size;
        }
        if (SdkConfig.sDebug) {
            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + size);
        }
    }

    public synchronized void onCacheStats(long stats, long length, long error) {
    }

    FileInfo getPrimaryInfo() {
        return mPrimaryInfo;
    }

    FileInfo getSecondaryInfo() {
        return mSecondaryInfo;
    }

    void onPreloadKeyChanged(boolean isVideo, String preloadKey) {
        mPreloadKey = preloadKey;
        mIsVideo = isVideo;
        if (SdkConfig.sDebug) {
            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + preloadKey);
        }
        if (preloadKey == null) {
            HashSet<TaskKey> tasks = null;

            synchronized (mPendingKeys) {
                if (!mPendingKeys.isEmpty()) {
                    tasks = new HashSet<TaskKey>(mPendingKeys);
                    mPendingKeys.clear();
                }
            }

            if (tasks == null) {
                return;
            }

            for (TaskKey key : tasks) {
                preloadWithHeaders(key.isVideo, key.isPreload, key.maxSize, key.key, key.headers, key.urls);
                if (SdkConfig.sDebug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + key.key);
                }
            }
            return;
        }

        // policy 3: cancel all and keep them pending, 2: cancel all, 1: cancel only the matching task
        int policy = SdkConfig.sPolicy;
        if (policy == 3 || policy == 2) {
            HashSet<ChunkTask> tasks = null;
            synchronized (mTaskMaps) {
                int size = mTaskMaps.size();
                for (int i = 0; i < size; i++) {
                    int type = mTaskMaps.keyAt(i);
                    Map<String, ChunkTask> map = mTaskMaps.get(type);
                    if (map != null) {
                        Collection<ChunkTask> collection = map.values();
                        if (collection != null && !collection.isEmpty()) {
                            if (tasks == null) {
                                tasks = new HashSet<ChunkTask>();
                            }
                            tasks.addAll(collection);
                        }
                        map.clear();
                    }
                }
            }

            if (tasks == null || tasks.isEmpty()) {
                return;
            }

            for (ChunkTask task : tasks) {
                task.cancel();
                if (SdkConfig.sDebug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + task.url);
                }
            }

            if (policy != 3) {
                return;
            }
            synchronized (mPendingKeys) {
                for (ChunkTask task : tasks) {
                    TaskKey key = (TaskKey) task.taskKey;
                    if (key != null) {
                        mPendingKeys.add(key);
                    }
                }
            }
        } else if (policy == 1) {
            ChunkTask pendingTask = null;
            synchronized (mTaskMaps) {
                int type = CacheTypes.typeFor(isVideo);
                Map<String, ChunkTask> map = mTaskMaps.get(type);
                if (map != null) {
                    pendingTask = map.remove(preloadKey);
                }
            }
            if (pendingTask != null) {
                pendingTask.cancel();
            }
        }

    }

    public void preload(boolean isVideo, boolean isPreload, int maxSize, String key, String... urls) {
        preloadWithHeaders(isVideo, isPreload, maxSize, key, null, urls);
    }

    public void preloadWithHeaders(boolean isVideo, boolean isPreload, int maxSize, String key, Map<String, String> headers, String... urls) {
        if (SdkConfig.sDebug) {
            Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        com.bytedance.sdk.openadsdk.h.a.a cache = isVideo ? mVideoFileCache : mFileCache;
        final com.bytedance.sdk.openadsdk.h.b.c config = mCacheConfig;
        if (cache == null || config == null) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
            }
            return;
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (urls == null || urls.length <= 0) {
            return;
        }

        if (maxSize <= 0) {
            maxSize = mMaxFileSize;
        }

        String keyNew = isPreload ? key : b.a(key);
        // check hit cache
        File file = cache.d(keyNew);
        if (file != null) {
            long fileSize = file.length();
            if (fileSize >= maxSize) {
                if (SdkConfig.sDebug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + fileSize + StringFog.decrypt("") + maxSize);
                }
                return;
            }
        }

        // check hit proxy task
        if (LocalProxyServer.getInstance().hasRequest(CacheTypes.typeFor(isVideo), keyNew)) {
            if (SdkConfig.sDebug) {
                Log.w(StringFog.decrypt(""), StringFog.decrypt("") + key);
            }
            return;
        }

        // check hit preload chunk task
        ChunkTask task = null;
        synchronized (mTaskMaps) {
            int type = isVideo ? 1 : 0;
            Map<String, ChunkTask> map = mTaskMaps.get(type);

            if (map.containsKey(keyNew)) {
                return;
            }

            TaskKey taskKey = new TaskKey(isVideo, isPreload, maxSize, key, headers, urls);
            String pendingKey = mPreloadKey;
            if (pendingKey != null) {
                int policy = SdkConfig.sPolicy;
                if (policy == 3) {
                    synchronized (mPendingKeys) {
                        mPendingKeys.add(taskKey);
                    }
                    if (SdkConfig.sDebug) {
                        Log.w(StringFog.decrypt(""), StringFog.decrypt("") + key + StringFog.decrypt(""));
                    }
                    return;
                }
                if (policy == 2) {
                    if (SdkConfig.sDebug) {
                        Log.w(StringFog.decrypt(""), StringFog.decrypt("") + key);
                    }
                    return;
                }
                if (policy == 1) {
                    if (mIsVideo == isVideo && pendingKey.equals(keyNew)) {
                        if (SdkConfig.sDebug) {
                            Log.w(StringFog.decrypt(""), StringFog.decrypt("") + key + StringFog.decrypt(""));
                        }
                        return;
                    }
                }
            }

            // filter
            List<ProxyRequestInfo.HeaderLine> lines = d.a(d.a(headers));
            if (lines != null) {
                List<ProxyRequestInfo.HeaderLine> ret = new ArrayList<ProxyRequestInfo.HeaderLine>(lines.size());
                for (final ProxyRequestInfo.HeaderLine line : lines) {
                    if (line != null) {
                        ret.add(new ProxyRequestInfo.HeaderLine(line.key, line.value));
                    }
                }
                lines = ret;
            }

            ChunkTask.PreloadTaskBuilder builder = new ChunkTask.PreloadTaskBuilder();
            builder
                    .cache(cache)
                    .cacheConfig(config)
                    .url(key)
                    .cacheKey(keyNew)
                    .urls(new l(d.a(urls)))
                    .headers(lines)
                    .maxSize(maxSize)
                    .listener(mTaskListener)
                    .taskKey(taskKey);

            task = builder.build();
            map.put(keyNew, task);
        }
        mExecutor.execute(task);
    }

    public void cancel(String key) {
        cancelTask(false, false, key);
    }

    public void cancelTask(final boolean isVideo, final boolean isPreload, final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        d.a(new Runnable() {
            @Override
            public void run() {
                ChunkTask task = null;

                synchronized (mTaskMaps) {
                    int type = CacheTypes.typeFor(isVideo);
                    Map<String, ChunkTask> map = mTaskMaps.get(type);
                    if (map != null) {
                        task = map.remove(isPreload ? key : b.a(key));
                    }
                }

                if (task != null) {
                    task.cancel();
                }
            }
        });
    }

    public void cancelAll() {
        d.a(new Runnable() {
            @Override
            public void run() {
                List<ChunkTask> tasks = new ArrayList<ChunkTask>();
                synchronized (mTaskMaps) {
                    int size = mTaskMaps.size();
                    for (int i = 0; i < size; i++) {
                        int type = mTaskMaps.keyAt(i);
                        Map<String, ChunkTask> map = mTaskMaps.get(type);
                        if (map != null) {
                            tasks.addAll(map.values());
                            map.clear();
                        }
                    }
                    mTaskQueue.clear();
                }
                for (ChunkTask task : tasks) {
                    task.cancel();
                    if (SdkConfig.sDebug) {
                        Log.w(StringFog.decrypt(""), StringFog.decrypt("") + task + StringFog.decrypt(""));
                    }
                }
            }
        });
    }

    /**
     * Queue that refuses tasks while the pool can still grow, so new threads are started first.
     */
    private static final class TaskQueue<T> extends LinkedBlockingDeque<T> {

        private ThreadPoolExecutor executor;

        public void bindExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null) {
                    throw new IllegalStateException(StringFog.decrypt(""));
                }
                if (executor == null) {
                    throw new NullPointerException(StringFog.decrypt(""));
                }
                this.executor = executor;
            }
        }

        @Override
        public boolean offer(T task) {
            synchronized (this) {
                int poolSize = executor.getPoolSize();
                int executing = executor.getActiveCount();
                int maxThreads = executor.getMaximumPoolSize();
                if (executing < poolSize) {
                    return offerFirst(task);
                }
                if (poolSize < maxThreads) {
                    if (SdkConfig.sDebug) {
                        Log.i(StringFog.decrypt(""), StringFog.decrypt(""));
                    }
                    return false;
                }
                return offerFirst(task);
            }
        }
    }

    private static final class TaskKey {
        final boolean isVideo;
        final boolean isPreload;
        final int maxSize;
        final String key;
        final Map<String, String> headers;
        final String[] urls;

        TaskKey(boolean video, boolean preload, int maxSize, String key, Map<String, String> headers, String[] urls) {
            this.isVideo = video;
            this.isPreload = preload;
            this.maxSize = maxSize;
            this.key = key;
            this.headers = headers;
            this.urls = urls;
        }

        @Override
        public boolean equals(/*nullable */Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TaskKey that = (TaskKey) o;
            if (isVideo != that.isVideo) {
                return false;
            }
            if (isPreload != that.isPreload) {
                return false;
            }
            if (maxSize != that.maxSize) {
                return false;
            }
            return key.equals(that.key);
        }

        @Override
        public int hashCode() {
            int result = (isVideo ? 1 : 0);
            result = 31 * result + (isPreload ? 1 : 0);
            result = 31 * result + maxSize;
            result = 31 * result + key.hashCode();
            return result;
        }
    }
}
