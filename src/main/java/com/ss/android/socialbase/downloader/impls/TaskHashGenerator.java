package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.IdResolver;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

public class TaskHashGenerator implements IdResolver {
    @Override
    public int generateTaskId(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return 0;
        }
        String md5 = DownloadUtils2.hashString(String.format(StringFog.decrypt(""), str, str2));
        if (TextUtils.isEmpty(md5)) {
            return 0;
        }
        return md5.hashCode();
    }
}
