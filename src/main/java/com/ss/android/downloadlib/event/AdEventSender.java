package com.ss.android.downloadlib.event;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

import android.os.Build;

import com.ss.android.download.api.model.DownloadEventModel;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.download.api.model.AdCallback;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;
import com.ss.android.socialbase.downloader.util.RomUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventSender {

    public static AdEventSender getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static AdEventSender instance = new AdEventSender();
    }

    private AdEventSender() {

    }

    public void sendStatusEvent(long downloadId, int status) {
        final DownloadCacheManager.CacheBundle cache = DownloadCacheManager.getInstance()
                .createBundle(downloadId);
        if (cache.isInvalid()) {
            AppUtils.reportCurrentStack();
            return;
        }

        if (!cache.downloadModel.isStatusEventEnabled()) {
            return;
        }

        String tag;
        AdCallback downloadModel;

        downloadModel = cache.downloadModel;

        if (status == 1) {
            tag = downloadModel.getSecondaryTag();
        } else {
            tag = downloadModel.getTag();
        }

        String label = AppUtils.firstNonEmpty(new String[]{cache.downloadModel.getStatusLabel(), decrypt("")});

        JSONObject extras = new JSONObject();
        try {
            extras.putOpt(decrypt(""), status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendEventInternal(tag, label, extras, cache.downloadInfo, downloadModel);
    }

    public void sendDownloadEvent(long downloadId, int downloadEventType, DownloadInfo downloadInfo) {
        final DownloadCacheManager.CacheBundle cache = DownloadCacheManager.getInstance()
                .createBundle(downloadId);
        if (cache.isInvalid()) {
            AppUtils.reportCurrentStack();
            return;
        }

        String label = null;
        final JSONObject extras = new JSONObject();
        switch (downloadEventType) {
            case 1:
                label = AppUtils.firstNonEmpty(new String[]{cache.downloadModel.getStartLabel(), decrypt("")});
                break;
            case 2:
                label = AppUtils.firstNonEmpty(new String[]{cache.downloadModel.getResumeLabel(), decrypt("")});
                putDownloadInfo(downloadInfo, extras);
                break;
            case 3:
                label = AppUtils.firstNonEmpty(new String[]{cache.downloadModel.getPauseLabel(), decrypt("")});
                break;
            case 4:
                label = AppUtils.firstNonEmpty(new String[]{cache.downloadModel.getRetryLabel(), decrypt("")});
                break;
            case 5:
                if (downloadInfo != null) {
                    try {
                        AdDownloadManager.fillDownloaderInfo(extras, downloadInfo.getId());
                        AdDownloadManager.fillStorageInfo(extras, downloadInfo);
                    } catch (Throwable t) {
                        // ignore
                    }
                }
                label = AppUtils.firstNonEmpty(new String[]{cache.downloadModel.getFailLabel(), decrypt("")});
                break;
        }

        buildAndSendEvent(cache.downloadModel.getTag(),
                label,
                extras,
                cache.downloadInfo.getEventId(),
                1, cache.downloadInfo, cache.downloadModel);
    }

    public void sendDownloadEventSimple(long downloadId, int downloadEventType) {
        sendDownloadEvent(downloadId, downloadEventType, null);
    }

    public void sendAdEventById(String tag, long id) {
        AdDownloadTask unityAdInfo = DownloadCacheManager.getInstance().getAdInfo(id);
        if (unityAdInfo == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        buildAndSendAdEvent(unityAdInfo.getTag(), tag, null, unityAdInfo);
    }

    public void sendEventForModel(String tag, AdModel adModel, AdCallback downloadModel) {
        sendEventInternal(downloadModel.getTag(), tag, adModel.getExtra(), adModel, downloadModel);
    }

    public void sendEventByTag(String tag, DownloadCacheManager.CacheBundle cache) {
        sendEventInternal(cache.downloadModel.getTag(), tag, cache.downloadInfo.getExtra(),
                cache.downloadInfo, cache.downloadModel);
    }

    public void sendEventByTag(String tag, AdDownloadTask adInfo) {
        sendAdEvent(tag, adInfo);
    }

    public void sendEventWithType(String tag, int version, DownloadCacheManager.CacheBundle cache) {
        buildAndSendEvent(cache.downloadModel.getTag(), tag, null, version,
                2, cache.downloadInfo, cache.downloadModel);
    }

    public void sendPermissionEvent(long downloadId, boolean enter, int permType) {
        final DownloadCacheManager.CacheBundle cache = DownloadCacheManager.getInstance()
                .createBundle(downloadId);
        if (cache.isInvalid()) {
            AppUtils.reportCurrentStack();
            return;
        }

        if (cache.downloadInfo.getPermissionInfo() == null) {
            return;
        }

        JSONObject extras = new JSONObject();
        try {
            extras.putOpt(decrypt(""), permType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tag;
        if (enter) {
            tag = decrypt("");
        } else {
            tag = decrypt("");
        }
        sendEventInternal(cache.downloadModel.getTag(), tag, extras, cache.downloadInfo, cache.downloadModel);
    }

    public void putDownloadInfo(DownloadInfo downloadInfo, JSONObject extras) {
        if (downloadInfo == null) {
            return;
        }
        try {
            extras.put(decrypt(""), downloadInfo.getTotalBytes());
            extras.put(decrypt(""), downloadInfo.getChunkCount());
            extras.put(decrypt(""), downloadInfo.getName());
            extras.put(decrypt(""), DownloadUtils2.isWifiConnected(AdDownloadConfig.getAppContext()) ? 1 : 0);
            extras.put(decrypt(""), downloadInfo.getSavePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendDownloadResult(long downloadId, BaseException2 downloadResult) {
        final DownloadCacheManager.CacheBundle cache = DownloadCacheManager.getInstance()
                .createBundle(downloadId);

        JSONObject extras = new JSONObject();
        try {
            extras.putOpt(decrypt(""), 0);
            if (downloadResult != null) {
                extras.putOpt(decrypt(""), downloadResult.getCode());
                extras.putOpt(decrypt(""), downloadResult.getDetailMessage());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tag = decrypt("");
        sendEventInternal(cache.downloadModel.getTag(), tag, extras, cache.downloadInfo, cache.downloadModel);
    }

    public void sendEventWithLabel(String tag, String label, AdDownloadTask adInfo) {
        if (adInfo == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        buildAndSendAdEvent(tag, label, null, adInfo);
    }

    public void sendAdEvent(String tag, AdDownloadTask adInfo) {
        if (adInfo == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        buildAndSendAdEvent(adInfo.getTag(), tag, null, adInfo);
    }

    public void sendEventWithExtras(String tag, String label, JSONObject extras, AdDownloadTask adInfo) {
        buildAndSendAdEvent(tag, label, extras, adInfo);
    }

    public void sendEventWithParams(String tag, JSONObject params, AdDownloadTask adInfo) {
        if (adInfo == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        buildAndSendAdEvent(decrypt(""), tag, params, adInfo);
    }

    public void sendClickEvent(JSONObject extras, AdDownloadTask adInfo) {
        buildAndSendAdEvent(adInfo.getTag(), decrypt(""), extras, adInfo);
    }

    public void sendShowEvent(JSONObject extras, AdDownloadTask adInfo) {
        buildAndSendAdEvent(adInfo.getTag(), decrypt(""), extras, adInfo);
    }

    public void sendDownloadStartEvent(DownloadInfo downloadInfo, BaseException2 downloadResult) {
        if (downloadInfo == null) {
            return;
        }
        AdDownloadTask adInfo = DownloadCacheManager.getInstance().findAdInfoByDownload(downloadInfo);
        if (adInfo == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        if (adInfo.eventSent.get()) {
            return;
        }
        JSONObject extras = new JSONObject();
        try {
            extras.putOpt(decrypt(""), downloadInfo.getDownloadTime());
            if (downloadResult != null) {
                extras.putOpt(decrypt(""), downloadResult.getCode());
                extras.putOpt(decrypt(""), downloadResult.getDetailMessage());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdDownloadManager.fillTaskDetails(extras, downloadInfo, true);
        String tag = decrypt("");
        sendEventWithExtras(adInfo.getTag(), tag, extras,
                adInfo);
    }

    private void sendEventInternal(String tag, String label, JSONObject extraPart,
                                   AdModel downloadAdModel,
                                   AdCallback downloadModel) {
        buildAndSendEvent(tag, label, extraPart,
                downloadAdModel.getEventId(), 2,
                downloadAdModel, downloadModel);
    }

    private void buildAndSendEvent(String tag, String label, JSONObject extra,
                                   long id, int version, AdModel adInfo,
                                   AdCallback downloadModel) {

        try {
            DownloadEventModel event = new DownloadEventModel.Builder()
                    .setTag(AppUtils.firstNonEmpty(new String[]{tag, decrypt("")}))
                    .setLabel(label)
                    .setAdFlag(adInfo.getAdFlag())
                    .setAdId(adInfo.getAdId())
                    .setLogData(adInfo.getLogData())
                    .setEventId(id)
                    .setSource(downloadModel.getSource()).setModelType(
                            adInfo.getModelType()
                    )
                    .setExtraJson(AppUtils.mergeJsons(new JSONObject[]{buildDeviceInfo(adInfo), extra}))
                    .setEventData(downloadModel.getEventData())
                    .setVersion(version)
                    .setReportParams(downloadModel.getReportParams())
                    .build();
            dispatchEvent(event);
        } catch (Exception e) {
            AppUtils.reportThrowable(e);
        }
    }

    private void buildAndSendAdEvent(String tag, String label, JSONObject extra, AdDownloadTask adInfo) {
        try {
            DownloadEventModel event = new DownloadEventModel.Builder()
                    .setTag(AppUtils.firstNonEmpty(new String[]{tag, decrypt("")}))
                    .setLabel(label)
                    .setAdFlag(adInfo.getAdFlag())
                    .setAdId(adInfo.getAdId())
                    .setLogData(adInfo.getLogData())
                    .setEventId(adInfo.getEventId())
                    .setSource(adInfo.getSource())
                    .setExtraJson(AppUtils.mergeJsons(new JSONObject[]{buildAdDeviceInfo(adInfo), extra}))
                    .setVersion(2)
                    .setReportParams(adInfo.getReportParams())
                    .build();
            dispatchEvent(event);
        } catch (Exception e) {
            AppUtils.reportThrowable(e);
        }
    }


    private JSONObject buildDeviceInfo(AdModel adInfo) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(decrypt(""), adInfo.getReportId());
            deviceInfo.put(decrypt(""), adInfo.getReportName());
            deviceInfo.put(decrypt(""), Build.VERSION.SDK_INT);
            deviceInfo.put(decrypt(""), RomUtils.getRomName());
            deviceInfo.put(decrypt(""), RomUtils.getRomLine());
            AppUtils.mergeJson(adInfo.getExtra(), deviceInfo);
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    private JSONObject buildAdDeviceInfo(AdDownloadTask adInfo) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(decrypt(""), adInfo.getReportId());
            deviceInfo.put(decrypt(""), adInfo.getReportName());
            deviceInfo.put(decrypt(""), Build.VERSION.SDK_INT);
            deviceInfo.put(decrypt(""), RomUtils.getRomName());
            deviceInfo.put(decrypt(""), RomUtils.getRomLine());
            AppUtils.mergeJson(adInfo.getExtra(), deviceInfo);
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    private void dispatchEvent(DownloadEventModel event) {
        if (AdDownloadConfig.getDownloadListener() == null) {
            return;
        }

        if (event.isV3()) {
            AdDownloadConfig.getDownloadListener().onV3Event(event);
        } else {
            AdDownloadConfig.getDownloadListener().onEvent(event);
        }
    }
}
