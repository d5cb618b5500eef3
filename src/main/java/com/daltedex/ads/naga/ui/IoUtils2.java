package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class IoUtils2 {
    public static final Charset DEFAULT_CHARSET = Charset.forName(StringFog.decrypt(""));

    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            throw new IOException(StringFog.decrypt("") + file);
        } else {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }

                if (!child.delete()) {
                    throw new IOException(StringFog.decrypt("") + child);
                }
            }

        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }

    }

    static {
        Charset.forName(StringFog.decrypt(""));
    }
}
