package com.ss.android.downloadlib.c;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.action.b_2;
import com.ss.android.downloadlib.action.c_2;
import com.ss.android.downloadlib.action.j;
import com.ss.android.downloadlib.a_2;
import com.ss.android.downloadlib.util.g;
import com.ss.android.socialbase.appdownloader.c.d;
import com.ss.android.socialbase.downloader.downloader.f;

import org.json.JSONObject;

public class b implements d {
    private Context a_4;

    public b(Context context) {
        a_4 = context.getApplicationContext();
    }

    @Override
    public void a(Context context, String fileName) {
        a_2.a().a(fileName);
    }

    @Override
    public void a(int id, int type, String text, int number, long value) {
        if (a_4 == null) {
            return;
        }

        com.ss.android.socialbase.downloader.g.c downloadInfo = f.a(a_4).h(id);
        if (downloadInfo == null) {
            return;
        }
        if (downloadInfo.q() == 0) {
            return;
        }
        com.ss.android.downloadad.a.b.a adDownloadInfo = com.ss.android.downloadlib.a.b.c.a().a(downloadInfo);
        if (adDownloadInfo == null) {
            g.b();
            return;
        }
        switch (type) {
            case 1:
                a_2.a(downloadInfo, adDownloadInfo);
                if (StringFog.decrypt("")
                        .equals(downloadInfo.ah())) {
                    b_2.a().a(
                            downloadInfo,
                            adDownloadInfo.a(),
                            adDownloadInfo.b(),
                            adDownloadInfo.d(),
                            downloadInfo.i(),
                            adDownloadInfo.f(),
                            downloadInfo.n()
                    );
                }
                break;
            case 3:
                JSONObject extras = a_2.a(new JSONObject(), downloadInfo);
                com.ss.android.downloadlib.d.a.a().a(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        extras,
                        adDownloadInfo
                );
                break;
            case 5:
                com.ss.android.downloadlib.d.a.a().a(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        adDownloadInfo
                );
                break;
            case 6:
                com.ss.android.downloadlib.d.a.a().a(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        adDownloadInfo
                );
                break;
            case 7:
                com.ss.android.downloadlib.d.a.a().a(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        adDownloadInfo
                );
                break;
        }
    }

    @Override
    public boolean a(int id, boolean needInstall) {
        if (j.n() != null) {
            return j.n().a(needInstall);
        }
        return false;
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.g.c downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        com.ss.android.downloadlib.g.a().a(downloadInfo);
        com.ss.android.downloadlib.d.a.a().a(
                downloadInfo,
                new com.ss.android.socialbase.downloader.e.a(1012, "")
        );
    }

    @Override
    public void a(int id, int status, String url, String tailCurved, String link) {
        if (a_4 == null) {
            return;
        }
        com.ss.android.socialbase.downloader.g.c downloadInfo = f.a(a_4).h(id);
        if (downloadInfo == null) {
            return;
        }
        if (downloadInfo.q() == -3) {
            downloadInfo.d(tailCurved);
            c_2.a().a(a_4, downloadInfo);
        }
    }

    @Override
    public boolean a() {
        return c_2.a().b();
    }
}
