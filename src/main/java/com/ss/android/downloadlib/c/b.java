package com.ss.android.downloadlib.c;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.AdDownloadDispatcher;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.action.c_2;
import com.ss.android.downloadlib.action.prompt.DownloadPromptManager;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.event.AdEventSender;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

import org.json.JSONObject;

public class b implements DownloadStatusListener {
    private Context a_4;

    public b(Context context) {
        a_4 = context.getApplicationContext();
    }

    @Override
    public void onAppInstalled(Context context, String fileName) {
        AdDownloadManager.getInstance().onDownloadComplete(fileName);
    }

    @Override
    public void onDownloadEvent(int id, int type, String text, int number, String value) {
        if (a_4 == null) {
            return;
        }

        DownloadInfo downloadInfo = DownloadManager2.getInstance(a_4).getDownloadInfo(id);
        if (downloadInfo == null) {
            return;
        }
        if (downloadInfo.getStatus() == 0) {
            return;
        }
        AdDownloadTask adDownloadInfo = DownloadCacheManager.getInstance().findAdInfoByDownload(downloadInfo);
        if (adDownloadInfo == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        switch (type) {
            case 1:
                AdDownloadManager.onDownloadStart(downloadInfo, adDownloadInfo);
                if (StringFog.decrypt("")
                        .equals(downloadInfo.getMimeType())) {
                    DownloadPromptManager.getInstance().saveRecord(
                            downloadInfo.getId(),
                            adDownloadInfo.getId(),
                            adDownloadInfo.getAdId(),
                            adDownloadInfo.getPackageName(),
                            downloadInfo.getTitle(),
                            adDownloadInfo.getLogData(),
                            downloadInfo.getTargetFilePath()
                    );
                }
                break;
            case 3:
                JSONObject extras = AdDownloadManager.fillStorageInfo(new JSONObject(), downloadInfo);
                AdEventSender.getInstance().sendEventWithExtras(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        extras,
                        adDownloadInfo
                );
                break;
            case 5:
                AdEventSender.getInstance().sendEventWithLabel(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        adDownloadInfo
                );
                break;
            case 6:
                AdEventSender.getInstance().sendEventWithLabel(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        adDownloadInfo
                );
                break;
            case 7:
                AdEventSender.getInstance().sendEventWithLabel(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        adDownloadInfo
                );
                break;
        }
    }

    @Override
    public boolean interceptInstall(int id, boolean needInstall) {
        if (AdDownloadConfig.getDownloadInterceptor() != null) {
            return AdDownloadConfig.getDownloadInterceptor().interceptInstall(needInstall);
        }
        return false;
    }

    @Override
    public void onDeleteDownload(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        for (com.ss.android.a.a.b.a.a callback : AdDownloadDispatcher.getInstance().getDownloadCallbacks()) {
            callback.a(downloadInfo);
        }
        AdEventSender.getInstance().sendDownloadStartEvent(
                downloadInfo,
                new BaseException2(1012, "")
        );
    }

    @Override
    public void onEvent(int id, int status, String url, String tailCurved, String link) {
        if (a_4 == null) {
            return;
        }
        DownloadInfo downloadInfo = DownloadManager2.getInstance(a_4).getDownloadInfo(id);
        if (downloadInfo == null) {
            return;
        }
        if (downloadInfo.getStatus() == -3) {
            downloadInfo.setPackageName(tailCurved);
            c_2.a().a(a_4, downloadInfo);
        }
    }

    @Override
    public boolean isEventHandled() {
        return c_2.a().b();
    }
}
