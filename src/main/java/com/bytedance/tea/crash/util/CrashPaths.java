package com.bytedance.tea.crash.util;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;

public class CrashPaths {
    public static File getCrashFile(Context context) {
        return new File(resolveFilesPath(context), StringFog.decrypt(""));
    }

    public static File getDumpFile(Context context) {
        return new File(resolveFilesPath(context), StringFog.decrypt(""));
    }

    public static String createTag() {
        return String.format(StringFog.decrypt(""), String.valueOf(System.nanoTime()));
    }

    public static String createUniqueName() {
        return String.format(StringFog.decrypt(""), String.valueOf(System.nanoTime()));
    }

    private static String resolveFilesPath(Context context) {
        String path = null;
        try {
            if (context.getFilesDir() != null) {
                path = context.getFilesDir().getPath();
            } else {
                String fileName = StringFog.decrypt("") + context.getPackageName() + StringFog.decrypt("");
                File contextDir = context.getDir(fileName, 0);
                if (contextDir != null) {
                    path = contextDir.getPath();
                }
            }
            if (path != null) {
                return path;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return StringFog.decrypt("");
    }
}
