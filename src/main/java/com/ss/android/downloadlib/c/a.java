package com.ss.android.downloadlib.c;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.event.AdEventSender;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.appdownloader.callback.DownloadParams;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements DownloadParams {

    @Override
    public void onFailedRetry(DownloadInfo downloadInfo, boolean isSuccess) {
        if (downloadInfo == null) {
            return;
        }
        int enabled = ConfigManager.obtain(downloadInfo.getId())
                .optInt(StringFog.decrypt(""), 0);
        if (enabled == 0) {
            return;
        }
        a(downloadInfo, downloadInfo.getStatus(), isSuccess);
    }

    public void a(DownloadInfo downloadInfo, int statusCode, boolean isSuccess) {
        DownloadCacheManager.getInstance().load();
        AdDownloadTask adDownloadInfo =
                DownloadCacheManager.getInstance().findAdInfoByDownload(downloadInfo);
        if (adDownloadInfo == null) {
            AppUtils.reportCurrentStack();
            return;
        } else {
            JSONObject jsonObject = adDownloadInfo.toJson();
            try {
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getId());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getName());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getBaseDir());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getUrl());
                jsonObject.put(StringFog.decrypt(""), statusCode);
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getCurBytes());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getTotalBytes());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.isOnlyWifi() ? 1 : 0);
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getRetryCount());
                jsonObject.put(StringFog.decrypt(""), isSuccess ? 1 : 0);
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getLastFailedReason());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventSender.getInstance().sendEventWithExtras(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    jsonObject,
                    adDownloadInfo
            );
        }
    }

    @Override
    public void onDownloadInfosUpdated(List<DownloadInfo> downloadInfos) {}
}
