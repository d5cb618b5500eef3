package com.daltedex.ads.naga.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps a cache directory within its limit: a used file is touched, then the oldest files are
 * deleted while the subclass does not accept the directory's total.
 */
public abstract class CacheFileCleaner implements AdEventListener {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Whether a cache of this many bytes in this many files may stay as it is. */
    public abstract boolean accept(long totalSize, int totalCount);

    public void scheduleCleanup(File file) {
        executor.submit(new CleanTask(file));
    }

    public final class CleanTask implements Runnable {
        public final File file;

        public CleanTask(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            if (file.exists()) {
                file.setLastModified(System.currentTimeMillis());
            }
            File dir = file.getParentFile();
            File[] files = dir != null ? dir.listFiles() : null;
            if (files == null) {
                return;
            }
            List<File> list = new ArrayList<>(Arrays.asList(files));
            java.util.Collections.sort(list, new LastModifiedComparator());
            long total = 0;
            for (File f : list) {
                total += f.length();
            }
            int count = list.size();
            for (File f : list) {
                if (accept(total, count)) {
                    break;
                }
                long length = f.length();
                if (f.delete()) {
                    total -= length;
                    count--;
                }
            }
        }
    }
}
