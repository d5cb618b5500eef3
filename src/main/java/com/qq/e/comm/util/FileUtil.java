package com.qq.e.comm.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {
    private FileUtil() {
    }

    public static void tryClose(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies the stream into the file and closes the stream. */
    public static boolean copyTo(InputStream in, File dest) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            GDTLogger.e("copy failed: " + dest, e);
            return false;
        } finally {
            tryClose(in);
            tryClose(out);
        }
    }

    /** Moves from onto to, replacing to. */
    public static boolean renameTo(File from, File to) {
        if (from == null || to == null || !from.exists()) {
            return false;
        }
        if (to.exists() && !to.delete()) {
            return false;
        }
        return from.renameTo(to);
    }
}
