package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class InstallReportTask implements Runnable {
  public final String packageName;
  public final AdSource2 installSource;
  public final AdFormat2 placement;
  public final boolean fromUser;
  public final AdFormat adFormat;
  public final AdRequestParcel adRequest;
  public final boolean skipCache;
  public final String localApkPath;
  public final List trackingUrls;

  public InstallReportTask(String packageName, String localApkPath, AdSource2 installSource,
                           boolean fromUser, AdFormat adFormat,
                           AdRequestParcel adRequest, AdFormat2 placement, boolean skipCache,
                           List trackingUrls) {
    this.packageName = packageName;
    this.localApkPath = localApkPath;
    this.installSource = installSource;
    this.fromUser = fromUser;
    this.adFormat = adFormat;
    this.adRequest = adRequest;
    this.placement = placement;
    this.skipCache = skipCache;
    this.trackingUrls = trackingUrls;
  }

  @Override
  public void run() {
    Context context = NagaAds.getContext();
    String installer = null;
    try {
      installer = context.getPackageManager().getInstallerPackageName(packageName);
    } catch (Exception e) {
    }

    String apkPath = null;
    try {
      apkPath = context.getPackageManager()
          .getApplicationInfo(packageName, PackageManager.GET_META_DATA).sourceDir;
    } catch (Exception ignored) {
    }
   
    boolean sameApk = false;
    String hexUrl = null;
    if (apkPath != null && localApkPath != null) {
      byte[] digestTarget = FileHashUtil.digestFile(new File(apkPath));
      hexUrl = FileHashUtil.toHex(digestTarget);
      String installedApkHash = FileHashUtil.toHexString(digestTarget);
      String localApkHash = FileHashUtil.toHexString(
          FileHashUtil.digestFile(new File(localApkPath)));
      sameApk = installedApkHash != null && installedApkHash.equals(localApkHash);
    }

    AdError2 result = null;
    if (installSource != null && installSource == AdSource2.UNVERIFIED) {
      result = AdError2.INSTALL_UNVERIFIED;
    }

    HashMap<String, String> params = NagaUtils.buildEventParams(adRequest.adData);
    params.put(StringFog.decrypt(""), String.valueOf(fromUser));
    params.put(StringFog.decrypt(""), adFormat.name());
    params.put(StringFog.decrypt(""), hexUrl);
    params.put(StringFog.decrypt(""), installer);
    params.put(StringFog.decrypt(""), String.valueOf(skipCache));
    params.put(StringFog.decrypt(""), placement.name().toLowerCase());
    params.put(StringFog.decrypt(""), String.valueOf(sameApk));
    if (result != null) {
      params.put(StringFog.decrypt(""), String.valueOf(result.code));
      params.put(StringFog.decrypt(""), result.message);
    }
    AdTypes.AnalyticsHolder.INSTANCE.trackEvent(5, params, adRequest);

    if (fromUser && trackingUrls != null) {
      TrackingReporter reporter = new TrackingReporter(trackingUrls);
      if (!TextUtils.isEmpty(hexUrl)) {
        reporter.params.put(EventKeys.APK_HASH, hexUrl);
      }
      if (!TextUtils.isEmpty(installer)) {
        reporter.params.put(EventKeys.INSTALLER, installer);
      }
      if (!TextUtils.isEmpty(packageName)) {
        reporter.params.put(EventKeys.PACKAGE_NAME, packageName);
      }
      String placementName = placement.name().toLowerCase();
      if (!TextUtils.isEmpty(placementName)) {
        reporter.params.put(EventKeys.PLACEMENT, placementName);
      }
      reporter.send();
    }
  }

}
