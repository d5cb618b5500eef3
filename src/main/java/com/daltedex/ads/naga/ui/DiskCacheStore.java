package com.daltedex.ads.naga.ui;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A ResourceStore on a size-bounded LRU cache directory: each key is one file; readText gives the
 * file's path.
 */
public class DiskCacheStore implements ResourceStore {
    public final DiskLruCache cache;

    public DiskCacheStore(File dir, long maxSize) throws IOException {
        this.cache = DiskLruCache.open(dir, 1, 1, maxSize);
    }

    private File file(String key) {
        try {
            DiskLruCache.Value value = cache.get(key);
            return value != null ? value.getFile(0) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean contains(String key) {
        File file = file(key);
        return file != null && file.exists();
    }

    @Override
    public boolean saveStream(String key, InputStream stream) {
        DiskLruCache.Editor editor = null;
        try {
            editor = cache.edit(key);
            if (editor == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(editor.getFile(0))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            editor.commit();
            return true;
        } catch (IOException e) {
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
            return false;
        }
    }

    @Override
    public boolean saveBytes(String key, byte[] bytes) {
        return saveStream(key, new java.io.ByteArrayInputStream(bytes));
    }

    @Override
    public String readText(String key) {
        File file = file(key);
        return file != null ? file.getAbsolutePath() : null;
    }

    @Override
    public byte[] readBytes(String key) {
        File file = file(key);
        if (file == null) {
            return null;
        }
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
