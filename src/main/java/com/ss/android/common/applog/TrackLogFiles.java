package com.ss.android.common.applog;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.regex.Pattern;

public class TrackLogFiles {

    private static int fileCount = -1;
    private static LinkedList<File> fileQueue;
    private static boolean enabled;

    /**
     * 存储track log内容
     *
     * @param context       - Context
     * @param remoteTraceId - trace id
     * @param uri           - 内容
     */
    public static void trackLogInsert(Context context, long remoteTraceId, String uri) {
        if (!enabled) { return; }
        if (!Logger.debug()) { return; }

        if (context == null || remoteTraceId <= 0) { return; }
        if (uri == null || uri.length() <= 0) { return; }
        final String s1 = StringFog.decrypt("");
        int i = uri.indexOf(s1);
        if (i <= 0) { return; }

        FileOutputStream fos = null;
        try {
            File f = new File(context.getExternalCacheDir(), StringFog.decrypt("") + remoteTraceId + StringFog.decrypt(""));
            fos = new FileOutputStream(f);
            fos.write(uri.getBytes());
            fos.close();
            fos = null;
            synchronized (TrackLogFiles.class) {
                if (fileCount >= 0) { fileCount += 1; }
            }
        } catch (Throwable t) {
        }
        closeQuietly(fos);
        trimFiles(context);
        int size = (fileQueue != null) ? fileQueue.size() : -1;
        Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + fileCount + StringFog.decrypt("") + size);
    }

    /**
     * 存储log id
     *
     * @param context       - Context
     * @param traceId - trace id
     */
    public static void trackLogDiscard(Context context, long traceId) {
        if (!enabled) { return; }
        if (!Logger.debug()) { return; }
        if (context == null) { return; }
        if (traceId <= 0) { return; }

        OutputStream out = null;
        try {
            File f = new File(context.getExternalCacheDir(), StringFog.decrypt(""));
            out = new FileOutputStream(f, true);
            out.write((traceId + new Date().toString() + "\n").getBytes());
        } catch (Throwable t) {
        }
        closeQuietly(out);
    }

    private static void closeQuietly(Closeable obj) {
        try {
            if (obj != null) {
                obj.close();
            }
        } catch (Throwable t) {
        }
    }

    private static synchronized void trimFiles(Context context) {
        try {
            final int limit = 500;
            if (fileCount < 0) { initCounts(context); }
            if (fileCount < limit) { return; }
            if (fileQueue == null) { initCounts(context); }
            if (fileQueue == null) { return; }
            while (fileCount > limit && fileQueue.size() > 0) {
                File f = fileQueue.removeFirst();
                f.delete();
                fileCount -= 1;
            }
            if (fileCount < 0) { fileCount = -1; }
            if (fileQueue.isEmpty()) { fileQueue = null; }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void initCounts(Context context) {
        File[] files = listLogFiles(context.getExternalCacheDir());
        fileCount = files.length;
        if (files.length >= 500) {
            fileQueue = new LinkedList<>();
            int count = (files.length > 100) ? 100 : files.length;
            fileQueue.addAll(Arrays.asList(files).subList(0, count));
        }
    }

    private static File[] listLogFiles(File dir) {
        Pattern pattern = Pattern.compile(StringFog.decrypt(""));
        LogFileFilter fileFilter = new LogFileFilter(pattern);
        File[] files = dir.listFiles(fileFilter);
        if (files == null || files.length <= 0) { return null; }
        Arrays.sort(files, new LogFileComparator());
        return files;
    }

}
