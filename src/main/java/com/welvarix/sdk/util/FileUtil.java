package com.welvarix.sdk.util;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Utility helpers for files and closeable resources.
 */
public class FileUtil {
    /** Safely closes the provided {@code Closeable}. No-op if {@code obj} is null. */
    public static void closeQuietly(Closeable obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.close();
        } catch (IOException ignore) {
        }
    }

    /** Passes the path and mode, followed by two -1 values, to {@link Invoker}. */
    public static void report(String path, int mode) {
        Invoker.invoke(StringFog.decrypt(""), path, new Object[]{mode, -1, -1});
    }

    /** Safely closes the provided {@code ZipFile}. No-op if {@code zip} is null. */
    public static void closeQuietly(ZipFile zip) {
        if (zip == null) {
            return;
        }
        try {
            zip.close();
        } catch (IOException ignore) {
        }
    }

    /** Creates directories for the given path, returns true if they were created. */
    public static boolean makeDirs(String path) {
        File file = new File(path);
        return file.mkdirs();
    }
}
