package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.webkit.WebResourceResponse;

import com.bytedance.sdk.openadsdk.core.applist.H5Rule;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.JsHeader;
import com.bytedance.sdk.openadsdk.core.model.ReportInfo2;
import com.bytedance.sdk.openadsdk.utils.FileUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.Md5Utils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Set;

public class OfflineCache {
    public static void init() {
        OfflinePackageManager.getInstance();
        OfflinePageUpdater.getInstance();
    }

    public static void clearCache() {
        File parentFile;
        try {
            OfflineConfigStore.clearConfig();
            File cacheDir = OfflinePackageManager.getCacheDir3();
            if (cacheDir == null || !cacheDir.exists()) {
                return;
            }
            if (cacheDir.getParentFile() != null) {
                parentFile = cacheDir.getParentFile();
            } else {
                parentFile = cacheDir;
            }
            FileUtils.deleteFile(parentFile);
        } catch (Throwable ignored) {
        }
    }

    public static void refreshPages() {
        OfflinePageUpdater.getInstance().onIntervalChanged();
    }

    public static void handleAd(AdInfo adInfo) {
        OfflinePageUpdater.getInstance().cacheFromAd(adInfo);
    }

    public static void handleRule(H5Rule h5Rule) {
        OfflinePageUpdater.getInstance().cachePage(h5Rule, "");
    }

    public static String getCreateTableSql() {
        return PageCache.getCreateTableSql();
    }

    public static void deletePages(Set<String> set) {
        OfflinePageUpdater.getInstance().removeUnused(set);
    }

    public static void clearPages() {
        OfflinePageUpdater.getInstance().scheduleTrim();
    }

    public static JsHeader getJsHeader(String str) {
        return OfflinePageUpdater.getInstance().getPage(str);
    }

    public static JsHeader getJsHeader(AdInfo adInfo) {
        if (adInfo == null || adInfo.getAppInfo() == null) {
            return null;
        }
        String str = adInfo.getAppInfo().getId();
        return OfflinePageUpdater.getInstance().getPage(str);
    }

    public static ReportInfo2 getLatestPackage() {
        return OfflinePackageManager.getInstance().getLatestPackage();
    }

    public static boolean isReady() {
        return OfflinePackageManager.getInstance().getReady();
    }

    // Serves the cached file of the first package entry for this url, only when its MD5 still matches
    public static WebResourceResponse getResponse(String str, WebResources.ResourceType resourceType) {
        File file;
        if (isReady()) {
            Iterator<ReportInfo2.ReportItem> it = getLatestPackage().getItems().iterator();
            while (true) {
                if (!it.hasNext()) {
                    file = null;
                    break;
                }
                ReportInfo2.ReportItem item = it.next();
                if (item.getUrl() != null && item.getUrl().equals(str)) {
                    File cachedFile = new File(OfflinePackageManager.getCacheDir3(), Md5Utils.getMd5(item.getUrl()));
                    if (item.getMd5() != null && item.getMd5().equals(Md5Utils.getFileMd5(cachedFile))) {
                        file = cachedFile;
                    } else {
                        file = null;
                    }
                    break;
                }
            }
        } else {
            file = null;
        }
        if (file != null) {
            try {
                return new WebResourceResponse(resourceType.getMimeType(), StringFog.decrypt(""), new FileInputStream(file));
            } catch (Throwable th) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), th);
                return null;
            }
        }
        return null;
    }
}
