package com.ss.android.socialbase.downloader.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Environment;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public class StorageUtils {
    private static Boolean fuseCache;

    public synchronized static boolean isExternalStorageFuse() {
        if (fuseCache != null) {
            return fuseCache;
        }
        try {
            String externalDir = Environment.getExternalStorageDirectory().getPath();
            Process process = Runtime.getRuntime().exec(StringFog.decrypt(""));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            process.waitFor();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                String[] array = line.split(StringFog.decrypt(""));
                if (array.length == 0) {
                    continue;
                }
                List<String> split = Arrays.asList(array);
                if (!split.contains(StringFog.decrypt(""))) {
                    continue;
                }
                for (String str : split) {
                    if (externalDir.startsWith(str)) {
                        fuseCache = true;
                        return fuseCache;
                    }
                }
            }
            bufferedReader.close();
            process.destroy();
            fuseCache = false;
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isExportedService(Context context, String packageName, String serviceName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES);
            ServiceInfo[] services = packageInfo.services;
            for (ServiceInfo serviceInfo : services) {
                if (serviceInfo.exported && serviceInfo.enabled && serviceInfo.permission == null && serviceInfo.name.equals(serviceName)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
