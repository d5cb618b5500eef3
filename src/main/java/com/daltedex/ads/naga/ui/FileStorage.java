package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileStorage implements ByteSource {
    public final AdEventListener callback;
    public File file;
    public RandomAccessFile accessFile;

    public FileStorage(final File file, final AdEventListener callback) {
        try {
            try {
                if (callback == null) {
                    throw new NullPointerException();
                }
                this.callback = callback;
                NagaUtils.ensureDirectory(file.getParentFile());
                final boolean exists = file.exists();
                File target;
                if (exists) {
                    target = file;
                } else {
                    // Unfinished files carry a temporary suffix until they are completed
                    File parent = file.getParentFile();
                    String name = file.getName();
                    String s = name + StringFog.decrypt("");
                    target = new File(parent, s);
                }

                this.file = target;
                String mode;
                if (exists) {
                    mode = StringFog.decrypt("");
                } else {
                    mode = StringFog.decrypt("");
                }
                this.accessFile = new RandomAccessFile(this.file, mode);
            } catch (IOException e) {
                String s = StringFog.decrypt("") + file + StringFog.decrypt("");
                throw new AdException2(s, e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public synchronized int read(final byte[] buffer, final long position, final int offset) throws AdException2 {
        try {
            this.accessFile.seek(position);
            return this.accessFile.read(buffer, 0, offset);
        } catch (IOException exception) {
            Object[] args = new Object[]{Integer.valueOf(offset), Long.valueOf(position), Long.valueOf(this.size()), Integer.valueOf(buffer.length)};
            String s = String.format(StringFog.decrypt(""), args);
            throw new AdException2(s, exception);
        }
    }

    @Override
    public synchronized long size() throws AdException2 {
        try {
            return (int) this.accessFile.length();
        } catch (IOException exception) {
            String s = StringFog.decrypt("") + this.file;
            throw new AdException2(s, exception);
        }
    }

    // True once the temporary suffix is gone from the file name
    @Override
    public synchronized boolean isOpen() {
        return !this.file.getName().endsWith(StringFog.decrypt(""));
    }

    @Override
    public synchronized void close() throws AdException2 {
        try {
            this.accessFile.close();
            ((CacheFileCleaner)this.callback).scheduleCleanup(this.file);
        } catch (IOException exception) {
            String s = StringFog.decrypt("") + this.file;
            throw new AdException2(s, exception);
        }
    }

    @Override
    public synchronized void write(final byte[] buffer, final int byteCount) throws AdException2 {
        try {
            if (isOpen()) {
                String message = StringFog.decrypt("") + this.file + StringFog.decrypt("");
                throw new AdException2(message);
            }
            this.accessFile.seek(this.size());
            this.accessFile.write(buffer, 0, byteCount);
        } catch (IOException exception) {
            Object[] args = new Object[]{Integer.valueOf(byteCount), this.accessFile, Integer.valueOf(buffer.length)};
            String s = String.format(StringFog.decrypt(""), args);
            throw new AdException2(s, exception);
        }
    }

    // Drops the temporary suffix and reopens the finished file read-only
    @Override
    public synchronized void flush() throws AdException2 {
        if (isOpen()) {
            return;
        }
        this.close();
        String name = this.file.getName().substring(0, this.file.getName().length() - 9);
        File target = new File(this.file.getParentFile(), name);
        if (!this.file.renameTo(target)) {
            throw new AdException2(StringFog.decrypt("") + this.file + StringFog.decrypt("") + target + StringFog.decrypt(""));
        } else {
            this.file = target;

            try {
                this.accessFile = new RandomAccessFile(this.file, StringFog.decrypt(""));
                ((CacheFileCleaner)this.callback).scheduleCleanup(this.file);
            } catch (IOException exception) {
                String s = StringFog.decrypt("") + this.file + StringFog.decrypt("");
                throw new AdException2(s, exception);
            }
        }
    }

    // Rethrows a checked exception without declaring it on the constructor
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
