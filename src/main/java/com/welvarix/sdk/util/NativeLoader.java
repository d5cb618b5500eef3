package com.welvarix.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLoader {
    private static List<String> loadedLibs = new ArrayList<String>();

    /** Returns the internal library directory, or null if filesDir not available. */
    private static File getLibDir(Context context) {
        if (context == null || context.getFilesDir() == null) {
            return null;
        }
        File filesDir = context.getFilesDir();
        File libDir = new File(filesDir, StringFog.decrypt(""));
        if (!libDir.exists()) {
            FileUtil.makeDirs(libDir.getAbsolutePath());
        }
        return libDir;
    }

    /**
     * Extracts the native library for the device ABI from the APK into destFile.
     * Returns null on success, otherwise returns an error message.
     */
    private static String extractLibrary(Context context, String libName, File destFile) {
        String errMsg = null;
        ZipFile zipFile = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            zipFile = new ZipFile(new File(appInfo.sourceDir), ZipFile.OPEN_READ);
            String jniName = StringFog.decrypt("") + Build.CPU_ABI + StringFog.decrypt("") + System.mapLibraryName(libName);
            ZipEntry entry = zipFile.getEntry(jniName);
            if (entry == null) {
                int suffixPos = Build.CPU_ABI.indexOf('-');
                String backupCpuAbi = Build.CPU_ABI.substring(0, suffixPos > 0 ? suffixPos : Build.CPU_ABI.length());
                jniName = StringFog.decrypt("") + backupCpuAbi + StringFog.decrypt("") + System.mapLibraryName(libName);
                entry = zipFile.getEntry(jniName);
                if (entry == null) {
                    errMsg = StringFog.decrypt("") + jniName;
                    return errMsg;
                }
            }
            destFile.createNewFile();
            in = zipFile.getInputStream(entry);
            out = new FileOutputStream(destFile);
            byte[] buffer = new byte[16384];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            FileUtil.report(destFile.getAbsolutePath(), 0755);
        } catch (Throwable e) {
            errMsg = e.getMessage();
        } finally {
            FileUtil.closeQuietly(out);
            FileUtil.closeQuietly(in);
            FileUtil.closeQuietly(zipFile);
        }
        return errMsg;
    }

    public static synchronized boolean load(Context context, String libName) {
        if (loadedLibs.contains(libName)) return true;
        try {
            System.loadLibrary(libName);
            loadedLibs.add(libName);
            return true;
        } catch (UnsatisfiedLinkError linkError) {
            File destFile = getLibFile(context, libName);
            if (destFile == null) return false;
            if (destFile.exists()) destFile.delete();
            String error = extractLibrary(context, libName, destFile);
            if (error != null) return false;
            try {
                System.load(destFile.getAbsolutePath());
                loadedLibs.add(libName);
                return true;
            } catch (Throwable e) {
                return false;
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    private static File getLibFile(Context context, String libName) {
        String fileName = System.mapLibraryName(libName);
        File libDir = getLibDir(context);
        return libDir != null ? new File(libDir, fileName) : null;
    }
}
