package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daltedex.ads.naga.AppNativeAd;
import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.HashMap;

public class AppNativeAdImpl implements AppNativeAd {

    public final ResourceInfo info;
    public AdListener adListener;

    public AppNativeAdImpl(ResourceInfo info) {
        this.info = info;
    }

    @Override
    public Drawable getIcon() {
        Context context = NagaAds.getContext();
        String fileName = info.fileName;
        Drawable d = null;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES);
            ApplicationInfo appInfo = pi.applicationInfo;
            appInfo.sourceDir = fileName;
            appInfo.publicSourceDir = fileName;
            d = appInfo.loadIcon(pm);
        } catch (Throwable t) {
            // Ignored.
        }

        return d;
    }

    @Override
    public String getPackageName() {
        return info.key;
    }

    @Override
    public String getTitle() {
        return info.md5;
    }

    @Override
    public void onClicked(View clickedView) {
        Context ctx = null;
        if (clickedView != null) {
            ctx = clickedView.getContext();
        }
        AdLoadRegistry r = AdLoadRegistry.instance;
        r.pendingRequests.add(info);
        if (ctx == null) {
            ctx = NagaAds.getContext();
        }
        AdRequestParcel ad = info.source;
        String packageName = info.key;
        HashMap<String, String> params = NagaUtils.buildActionParams(ad.adData, StringFog.decrypt(""));
        params.put(StringFog.decrypt(""), packageName);
        NagaUtils.buildEventParamsAndLog(params);

        AdFormat level = AdFormat.fromInt(info.source.position);
        AdOutcome result =
                NagaUtils.installApk(ctx, info.key, new File(info.fileName), level, AdFormat2.NATIVE_AD);
        AdConfig.DEFAULT.execute(new InstallReportTask(info.key, info.fileName,
                result.data, result.ok, level, info.source, AdFormat2.NATIVE_AD, result.flag, info.urls));
        if (result.ok) {
            ad = info.source;
            packageName = info.key;
            params = NagaUtils.buildActionParams(ad.adData, StringFog.decrypt(""));
            params.put(StringFog.decrypt(""), packageName);
            NagaUtils.buildEventParamsAndLog(params);
        }
    }

    @Override
    public void onExposed(View itemView) {
        String reason = StringFog.decrypt("");
        AdRequestParcel ad = info.source;
        String packageName = info.key;
        HashMap<String, String> params = NagaUtils.buildActionParams(ad.adData, StringFog.decrypt(""));
        params.put(StringFog.decrypt(""), reason);
        params.put(StringFog.decrypt(""), packageName);
        NagaUtils.buildEventParamsAndLog(params);
    }

    @Override
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
