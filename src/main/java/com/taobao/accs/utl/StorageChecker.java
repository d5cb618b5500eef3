package com.taobao.accs.utl;

import android.os.StatFs;

import java.io.File;

/** Whether the storage holding a file has at least the given free bytes. */
public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean isUsable(String path, long minFreeBytes) {
        try {
            File file = new File(path);
            File dir = file.isDirectory() ? file : file.getParentFile();
            return dir != null && new StatFs(dir.getPath()).getAvailableBytes() >= minFreeBytes;
        } catch (Exception e) {
            return false;
        }
    }
}
