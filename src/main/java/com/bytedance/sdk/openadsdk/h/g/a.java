package com.bytedance.sdk.openadsdk.h.g;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;

public class a {
    static Context a;

    public static void a(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }

        a = context;
    }

    @Deprecated
    public static File a() {
        return b(a);
    }

    public static File b(Context context) {
        File cacheDir = context.getExternalCacheDir();
        return cacheDir == null ? context.getCacheDir() : cacheDir;
    }

    public static File b() {
        if (!c() || !d()) {
            return null;
        }

        File cacheDir = new File(a(), StringFog.decrypt(""));
        a(cacheDir);
        return cacheDir;
    }

    public static File a(File cacheDir, String dirName) {
        if (!c() || !d() || TextUtils.isEmpty(dirName)) {
            return null;
        }

        cacheDir = new File(cacheDir == null ? a() : cacheDir, dirName);
        a(cacheDir);
        return cacheDir;
    }

    public static void a(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean c() {
        boolean available;
        try {
            String state = Environment.getExternalStorageState();
            if (!StringFog.decrypt("").equals(state)
                    && !StringFog.decrypt("").equals(state)) {
                return false;
            }
            available = true;
        } catch (Exception e) {
            // The storage state could not be read; ask the reflective check instead.
            available = c.a().b();
        }
        return available;
    }

    public static boolean d() {
        try {
            return StringFog.decrypt("").equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            return false;
        }
    }
}
