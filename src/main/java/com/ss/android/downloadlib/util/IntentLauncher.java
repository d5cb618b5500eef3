package com.ss.android.downloadlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.cache.OpenResult;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.util.RomUtils;

public class IntentLauncher {

    public static OpenResult startUriIntent(Context context, Uri uri) {
        if (context == null || uri == null || !StringFog.decrypt("").equals(uri.getScheme())) {
            return new OpenResult(6);
        }

        try {
            Intent intent = new Intent(StringFog.decrypt(""), uri);
            // 先判断Intent是否可用
            if (!AppUtils.canResolveIntent(context, intent)) {
                return new OpenResult(6, 1);
            }
            String packageName = RomUtils.getRomVersion();
            if (AppUtils.isPackageInstalled(context, packageName)
                    && !RomUtils.isRomFive()) {
                intent.setPackage(packageName);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            return new OpenResult(6);
        }

        return new OpenResult(5);
    }

    public static OpenResult openUrlOrPackage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return new OpenResult(6);
        }
        if (!RomUtils.isRomFive() || !AppUtils.isPackageInstalled(context, StringFog.decrypt(""))) {
            return startUriIntent(context, Uri.parse(StringFog.decrypt("") + url));
        }
        return startPackageIntent(context, url);

    }

    private static OpenResult startPackageIntent(Context context, String url) {
        try {
            Uri data = Uri.parse(StringFog.decrypt("") + url);
            Intent intent = new Intent();
            intent.setClassName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setData(data);
            context.startActivity(intent);
            return new OpenResult(5);
        } catch (Exception e) {
            return new OpenResult(6);
        }

    }

    /**
     * 联动处理：先尝试openLink，不成功则尝试openMarket
     */
    public static OpenResult openWithFallback(String openUrl, String packageName) {
        if (TextUtils.isEmpty(openUrl)) {
            return openMarket(AdDownloadConfig.getAppContext(), packageName);
        }
        OpenResult openResult = openLink(openUrl);
        if (openResult.getType() == 2) {
            return openMarket(AdDownloadConfig.getAppContext(), packageName);
        }
        return openResult;
    }

    /**
     * 根据包名打开当前应用
     */
    public static OpenResult openMarket(Context context, String packageName) {
        Intent intent = AppUtils.getLaunchIntent(context, packageName);
        if (intent == null) {
            return new OpenResult(4);
        }
        intent.putExtra(StringFog.decrypt(""), true);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return new OpenResult(4);
        }
        return new OpenResult(3);
    }

    /**
     * 打开deeplink url
     * 此处使用的上下文都是全局上下文。
     */
    public static OpenResult openLink(String openUrl) {
        if (TextUtils.isEmpty(openUrl)) {
            return new OpenResult(2, 3);
        }
        Context context = AdDownloadConfig.getAppContext();
        Uri uri = Uri.parse(openUrl);
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!AppUtils.hasResolvableActivity(context, intent)) {
            return new OpenResult(2);
        }
        if (!(AdDownloadConfig.getSettings().optInt(StringFog.decrypt("")) == 0
                && AdDownloadConfig.getAppStateListener() != null
                && AdDownloadConfig.getAppStateListener().isActive()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                && !(AdDownloadConfig.getSettings().optInt(StringFog.decrypt("")) == 1
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
            intent.putExtra(StringFog.decrypt(""), openUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                AdDownloadConfig.getAppContext().startActivity(intent);
            } catch (Exception e) {
                return new OpenResult(2);
            }

        } else {
            TTDelegateActivity.startUrlRedirect(openUrl);
        }
        return new OpenResult(1);
    }

    /**
     * 打开url
     */
    public static boolean startUrlActivity(Context context, String openUrl) {
        if (context == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(openUrl);
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringFog.decrypt(""), openUrl);
            context.startActivity(intent);
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }
}
