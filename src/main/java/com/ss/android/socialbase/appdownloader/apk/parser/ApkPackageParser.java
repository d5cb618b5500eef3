package com.ss.android.socialbase.appdownloader.apk.parser;

import android.content.pm.PackageInfo;

import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;

import java.io.File;

/** Reads a downloaded apk's package info (name, version); throws when the file is not a readable apk. */
public class ApkPackageParser {
    public static PackageInfo parsePackageInfo(File file) {
        PackageInfo info = DownloadEnvironment.getAppContext().getPackageManager()
                .getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (info == null) {
            throw new IllegalArgumentException("not an apk: " + file.getPath());
        }
        return info;
    }
}
