package com.ss.android.downloadlib.c;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.c.g;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements g {

    @Override
    public void a(com.ss.android.socialbase.downloader.g.c downloadInfo, boolean isSuccess) {
        if (downloadInfo == null) {
            return;
        }
        int enabled = com.ss.android.socialbase.downloader.k.a.a(downloadInfo.g())
                .a(StringFog.decrypt(""), 0);
        if (enabled == 0) {
            return;
        }
        a(downloadInfo, downloadInfo.w(), isSuccess);
    }

    public void a(com.ss.android.socialbase.downloader.g.c downloadInfo, int statusCode, boolean isSuccess) {
        com.ss.android.downloadlib.a.b.c.a().b();
        com.ss.android.downloadad.a.b.a adDownloadInfo =
                com.ss.android.downloadlib.a.b.c.a().a(downloadInfo);
        if (adDownloadInfo == null) {
            com.ss.android.downloadlib.e.g.b();
            return;
        } else {
            JSONObject jsonObject = com.ss.android.downloadad.a.b.a.a(adDownloadInfo);
            try {
                jsonObject.put(StringFog.decrypt(""), downloadInfo.g());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.h());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.j());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.aw());
                jsonObject.put(StringFog.decrypt(""), statusCode);
                jsonObject.put(StringFog.decrypt(""), downloadInfo.Z());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.ab());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.x() ? 1 : 0);
                jsonObject.put(StringFog.decrypt(""), downloadInfo.aV());
                jsonObject.put(StringFog.decrypt(""), isSuccess ? 1 : 0);
                jsonObject.put(StringFog.decrypt(""), downloadInfo.aZ());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            com.ss.android.downloadlib.d.a.a().a(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    jsonObject,
                    adDownloadInfo
            );
        }
    }

    @Override
    public void a(List<com.ss.android.socialbase.downloader.g.c> downloadInfos) {}
}
