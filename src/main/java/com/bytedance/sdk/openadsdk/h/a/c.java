package com.bytedance.sdk.openadsdk.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.download.PreloadManager;
import com.bytedance.sdk.openadsdk.download.SdkConfig;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class c extends com.bytedance.sdk.openadsdk.h.a.a {

    private final LinkedHashMap<String, File> b = new LinkedHashMap<>(0, 0.75f, true);

    private final ReentrantReadWriteLock c_3 = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.ReadLock d = c_3.readLock();
    private final ReentrantReadWriteLock.WriteLock e = c_3.writeLock();

    private final Set<a> f = Collections.newSetFromMap(new ConcurrentHashMap<a, Boolean>());

    private volatile long g = 100 * 1024 * 1024;
    private volatile float h = 0.5f;

    private final b i = new b();

    public final File a_4;

    private final Runnable j = new Runnable() {
        @Override
        public void run() {
            ExecutorManager.getInstance().postBackground(new Runnable() {
                @Override
                public void run() {
                    b(g);
                }
            }, 1);
        }
    };

    public interface a {
        void a(String key);

        void a(Set<String> keys);
    }

    public void a(a l) {
        if (null != l) {
            f.add(l);
        }
    }

    private final Handler k = new Handler(Looper.getMainLooper());

    public c(File cacheDir) throws IOException {
        if (null == cacheDir
                || !cacheDir.exists()
                || !cacheDir.isDirectory()
                || !cacheDir.canRead()
                || !cacheDir.canWrite()) {

            String msg = (null == cacheDir)
                    ? StringFog.decrypt("")
                    : StringFog.decrypt("")
                    + cacheDir.exists()
                    + StringFog.decrypt("")
                    + cacheDir.isDirectory()
                    + StringFog.decrypt("")
                    + cacheDir.canRead()
                    + StringFog.decrypt("")
                    + cacheDir.canWrite();
            throw new IOException(StringFog.decrypt("") + msg);
        }
        this.a_4 = cacheDir;
        ExecutorManager.getInstance().postBackground(new Runnable() {
            @Override
            public void run() {
                b();
            }
        }, 5);
    }

    private void b() {
        e.lock();
        try {
            File[] list = a_4.listFiles();
            if (null != list && list.length > 0) {
                // 创建预键后排序
                final HashMap<File, Long> modified = new HashMap<>(list.length);
                ArrayList<File> files = new ArrayList<>(list.length);
                for (File file : list) {
                    if (file.isFile()) {
                        files.add(file);
                        modified.put(file, file.lastModified());
                    }
                }
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        long t = modified.get(o1) - modified.get(o2);
                        if (t < 0) {
                            return -1;
                        } else if (t > 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                for (File file : files) {
                    b.put(a(file), file);
                }
            }
        } finally {
            e.unlock();
        }
        c();
    }

    public void a(long size) {
        g = size;
        c();
    }

    private void c() {
        k.removeCallbacks(j);
        k.postDelayed(j, 10000);
    }

    public void a() {
        PreloadManager.getInstance().cancelAll();
        Context ctx = SdkConfig.getAppContext();
        if (null != ctx) {
            com.bytedance.sdk.openadsdk.h.b.c.a(ctx).a(0);
        }
        // 不等回收了，现在就要
        k.removeCallbacks(j);
        ExecutorManager.getInstance().postBackground(new Runnable() {
            @Override
            public void run() {
                b(0);
            }
        }, 1);
    }

    @Override
    public void a(String key) {
        if (!TextUtils.isEmpty(key)) {
            i.a(key);
        }
    }

    @Override
    public void b(String key) {
        if (!TextUtils.isEmpty(key)) {
            i.b(key);
        }
    }

    @Override
    public File c(String key) {
        d.lock();
        File file = b.get(key);
        d.unlock();
        if (null != file) {
            return file;
        }

        file = new File(a_4, key);
        e.lock();
        b.put(key, file);
        e.unlock();

        for (a l : f) {
            l.a(key);
        }
        // 10 秒钟后尝试回收
        c();
        return file;
    }

    @Override
    public File d(String key) {
        if (d.tryLock()) {
            File file = b.get(key);
            d.unlock();
            return file;
        } else {
            return null;
        }
    }

    private void b(long size) {
        HashSet<String> deletions = null;
        final HashSet<File> deletionFiles = new HashSet<>();

        e.lock();
        try {
            long total = 0;
            for (Map.Entry<String, File> entry : b.entrySet()) {
                total += entry.getValue().length();
            }
            if (total <= size) {
                return;
            }

            long target = (long) (size * h);
            deletions = new HashSet<>();
            for (Map.Entry<String, File> entry : b.entrySet()) {
                File file = entry.getValue();
                if (null != file && file.exists()) {
                    String key = a(file);
                    if (!i.c(key)) {
                        // 未保留的文件，放到待删除列表里
                        long fileSize = file.length();
                        File newFile = new File(file.getAbsolutePath() + StringFog.decrypt(""));
                        boolean ok = file.renameTo(newFile);
                        if (ok) {
                            deletionFiles.add(newFile);
                            total -= fileSize;
                            deletions.add(entry.getKey());
                        }
                    }
                } else {
                    deletions.add(entry.getKey());
                }
                if (total <= target) {
                    break;
                }
            }

            for (String key : deletions) {
                b.remove(key);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            e.unlock();
        }

        for (a l : f) {
            l.a(deletions);
        }

        ExecutorManager.getInstance().postBackground(new Runnable() {
            @Override
            public void run() {
                for (File file : deletionFiles) {
                    try {
                        file.delete();
                    } catch (Throwable t) {
                        // ignore
                    }
                }
            }
        }, 1);
    }

    private String a(File file) {
        return file.getName();
    }

    private static final class b {

        private final Map<String, Integer> a = new HashMap<>();

        synchronized void a(String key) {
            if (!TextUtils.isEmpty(key)) {
                Integer i = a.get(key);
                if (null == i) {
                    a.put(key, 1);
                } else {
                    a.put(key, i + 1);
                }
            }
        }

        synchronized void b(String key) {
            if (!TextUtils.isEmpty(key)) {
                Integer i = a.get(key);
                if (null != i) {
                    if (i == 1) {
                        // 清除
                        a.remove(key);
                    } else {
                        a.put(key, i - 1);
                    }
                }
            }
        }

        synchronized boolean c(String key) {
            if (TextUtils.isEmpty(key)) {
                return false;
            } else {
                return a.containsKey(key);
            }
        }

    }

}
