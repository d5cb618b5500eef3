package com.bytedance.sdk.openadsdk.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** File helpers of the ad SDK's caches. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The files directly in the directory (none when it isn't one). */
    public static List<File> listFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Marks the file as just used (its modification time is what the trimmers order by). */
    public static void touchFile(File file) {
        if (file != null && file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
    }

    /** Deletes the file, or the directory with all it holds. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        for (File child : listFiles(file)) {
            deleteFile(child);
        }
        file.delete();
    }

    /** The file's bytes, null when it can't be read. */
    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
