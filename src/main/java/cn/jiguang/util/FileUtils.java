package cn.jiguang.util;

import android.content.Context;

import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("DanglingJavadoc")
public final class FileUtils {

    public static File filesFile(Context context, String name) {
        if (context != null) {
            File dir = context.getFilesDir();
            if (dir != null) {
                return new File(dir, name);
            }
        }
        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + name);
        return null;
    }


    public static File newestFile(File[] files) {
        if (null == files || files.length == 0) return null;

        File newestFile = null;
        for (File file : files) {
            final long newestTime = newestFile != null ? newestFile.lastModified() : 0;
            if (file.lastModified() > newestTime) {
                newestFile = file;
            }
        }
        return newestFile;
    }

    public static void deleteFile(final File file) {
        if (null == file) return;
        try {
            if (file.exists()) {
                file.delete();
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + file.getPath());
            }
        } catch (Throwable th) {
        }
    }

    public static boolean writeString(File file, String content) {
        try {
            byte[] contentBytes = (null == content) ? null : content.getBytes(StringFog.decrypt(""));
            return writeBytes(file, contentBytes);
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
            return false;
        }
    }

    private static boolean writeBytes(final File file, byte[] value) {
        if (null == file || file.isDirectory()) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }
        FileOutputStream outputStream = null;
        boolean result;

        try {
            if (null == value) {
                value = new byte[0];
            }
            if (null != file && !file.exists()) {
                File parent = file.getParentFile();

                if (null != parent && !parent.exists()) {
                    parent.mkdirs();
                }

                try {
                    file.createNewFile();
                } catch (Throwable e) {
                }
            }

            outputStream = new FileOutputStream(file);
            outputStream.write(value);
            result = true;
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e + StringFog.decrypt("") + file.getAbsolutePath());
            result = false;
        } finally {
            ConnectionUtils.closeQuietly(outputStream);
        }
        return result;
    }

    /**
     * list files
     */
    public static File[] listFiles(File dir, FileFilter... filters) {

        if (null == dir || !dir.exists() || !dir.isDirectory()) return null;

        if (null == filters || filters.length == 0 || (filters.length == 1 && null == filters[0])) {
            return dir.listFiles();
        }

        if (filters.length == 1) {
            return dir.listFiles(filters[0]);
        }

        // multi
        List<File> files = new LinkedList<File>();
        files.add(dir);

        for (FileFilter filter : filters) {

            List<File> next = new LinkedList<File>();

            for (File temp : files) {
                File[] tempFiles = (null != filter) ? temp.listFiles(filter) : temp.listFiles();
                if (null != tempFiles && tempFiles.length > 0) {
                    Collections.addAll(next, tempFiles);
                }
            }
            files = next;

            if (files.isEmpty()) {
                return null;
            }
        }
        return files.toArray(new File[0]);
    }

    public static File[] listFiles(String dirPath, FileFilter... filters) {
        File[] ret;
        try {
            File dir = new File(dirPath);
            ret = listFiles(dir, filters);
        } catch (Throwable e) {

            // either not a directory or access denied
            ret = null;
        }
        return ret;
    }

    public static String readString(File file) {

        byte[] bytes = readBytes(file);
        if (bytes == null) {
            return null;
        }

        try {
            return new String(bytes, StringFog.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + e);
            return null;
        }

    }

    public static void deleteRecursively(File file) {
        if (null != file && file.exists()) {
            if (file.isDirectory()) {
                File[] subFiles = file.listFiles();
                if (null != subFiles) {
                    for (File child : subFiles) {
                        deleteRecursively(child);
                        child.delete();
                    }
                }
            }
            file.delete();
        }
    }

    private static byte[] readBytes(final File file) {
        if (null == file || !file.exists() || file.isDirectory()) {
            return null;
        }

        InputStream inputStream = null;
        byte[] data;

        try {
            inputStream = new FileInputStream(file);

            data = new byte[inputStream.available()];
            inputStream.read(data);
        } catch (Throwable e) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + e);
            return null;
        } finally {
            ConnectionUtils.closeQuietly((Closeable) inputStream);
        }
        return data;
    }


}
