package com.ss.android.downloadlib.action;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import com.ss.android.download.api.model.AdModel;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadConfigBuilder;
import com.ss.android.socialbase.appdownloader.InstallResult;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadHelper {
    static boolean isOpenableAd(AdModel adModel) {
        return adModel.isAd()
                && adModel instanceof AdModel
                && adModel.getModelType() == 1;
    }

    public static int startDownloadTask(
            AdModel adModel, boolean isSync, DownloadConfigBuilder builder) {
        if (builder == null || TextUtils.isEmpty(builder.getUrl()) || builder.getContext() == null) {
            return 0;
        }
        int task = AppDownloadManager.getInstance().downloadApp(builder);
        ConfigManager configManager = ConfigManager.obtain(builder.getExtraJson());

        if (!tryOpenWithConfig(builder, configManager) && adModel.isShowToast()) {
            String title = configManager.optString(StringFog.decrypt(""), "");
            if (TextUtils.isEmpty(title)) {
                if (isSync) {
                    title = StringFog.decrypt("");
                } else {
                    title = StringFog.decrypt("");
                }
            }
            AdDownloadConfig.getDownloadService().showMessage(
                    2,
                    builder.getContext(),
                    adModel,
                    title,
                    null,
                    0);
        }
        return task;
    }

    private static boolean tryOpenWithConfig(DownloadConfigBuilder builder, ConfigManager configManager) {
        if (configManager.optBoolean(StringFog.decrypt(""))) {
            JSONArray array = configManager.optJSONArray(StringFog.decrypt(""));
            int count = array.length();
            JSONObject target = null;
            for (int i = 0; i < count; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    String value = item.optString(StringFog.decrypt(""));
                    if (StringFog.decrypt("").equals(value)) {
                        target = item;
                        break;
                    }
                }
            }
            if (target != null) {
                return AppInstallHelper.launchUnknownSourceGuide(DownloadEnvironment.getAppContext(), null, target,
                        new InstallResult());
            }
        }
        return false;
    }

    static boolean isNormalStatus(int status) {
        return status == 0 || status == 1;
    }

    static boolean isInstallableStatus(int status) {
        return status == 2 || status == 1;
    }

    static boolean isDeferredStatus(int status) {
        return status == 2;
    }

}
