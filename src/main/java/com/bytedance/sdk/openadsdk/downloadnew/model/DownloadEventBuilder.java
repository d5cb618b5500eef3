package com.bytedance.sdk.openadsdk.downloadnew.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.d.b;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.downloadnew.a.DownloadBootstrap;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.download.api.model.DeepLink;

import org.json.JSONObject;

/**
 * Builds what the ad download library takes for an ad (k): its AdModel (app, download URL, deep link), its click
 * behaviour (AdEventListener) and its event tags (AdCallback).
 */
public class DownloadEventBuilder {

  public static AdModel buildEventWithTag(
      final String tag, final String name, 
      final k adInfo, final JSONObject payload) {

    if(adInfo == null) {
      return new AdModel();
    }
    if (TextUtils.isEmpty(tag)) {
      return new AdModel();
    }
    
    JSONObject downloadEvent = new JSONObject();
    try {
      DownloadParams params = DownloadParams.create()
          .setName(name)
          .setPayload(payload)
          .setAdInfo(adInfo instanceof AdInfo ? (AdInfo) adInfo : null);
      downloadEvent.put(StringFog.decrypt(""), params.toJson());
    } catch (Exception ex) {
    }
    
    AdModel builder = new AdModel()
        .setId(Long.valueOf(adInfo.N()).longValue())
        .setIconUrl(adInfo.D() == null ? null : adInfo.D().a())
        .setShowNotification(AppConfigManager.getInstance().isEnabled())
        .setShowToast(!AppConfigManager.getInstance().isEnabled())
        .setReportName(adInfo.K()) // source name
    .setExtra(downloadEvent).setSavePath(DownloadBootstrap.downloadPath)
    .setDownloadUrl(tag).setAd(true);
    return builder;
  }
  
  public static AdModel buildEvent(final String name, final k adInfo, final JSONObject payload) {

    if(adInfo == null) {
      return new AdModel();
    }

    JSONObject downloadEvent = new JSONObject();
    try {
      DownloadParams params = DownloadParams.create()
          .setName(name)
          .setPayload(payload)
          .setAdInfo(adInfo instanceof AdInfo ? (AdInfo) adInfo : null);
      downloadEvent.put(StringFog.decrypt(""), params.toJson());
    } catch (Exception ex) {
    }
    
    AdModel builder = new AdModel()
        .setId(Long.valueOf(adInfo.N()).longValue())
        .setIconUrl(adInfo.D() == null ? null : adInfo.D().a())
        .setShowNotification(AppConfigManager.getInstance().isEnabled())
        .setShowToast(!AppConfigManager.getInstance().isEnabled())
        .setReportName(adInfo.K()) // source name
    .setExtra(downloadEvent).setSavePath(DownloadBootstrap.downloadPath)
    .setAd(true);
    
    b reportInfo = adInfo.O();
    if (reportInfo != null) {
      builder.setDownloadUrl(reportInfo.b())
          .setPackageName(reportInfo.d())
          .setName(reportInfo.c());
    }
    
    if (adInfo.P() != null) {
      // the deep link's id, text and fallback web address have no reader in the download library
      DeepLink eventBuilder = new DeepLink(adInfo.P().a());
      builder.setDeepLink(eventBuilder);
    }
    
    return builder;
  }

  public static AdEventListener buildDownloadModel(final k ad) {

    int type = ad == null ? 1 : ad.w();
    int pauseReserveOnWifi = ad == null ? 0 : ad.x();

    return new AdEventListener()
        .setLinkMode(normalizeType(type))
        .setDownloadMode(normalizeStatus(pauseReserveOnWifi))
        .setExtraFlagEnabled(true)
        .setExtra(ad == null ? null : ad.af());
  }
  
  public static AdCallback buildDownloadEvent(
      final k adInfo, final String tag) {    
    
    // one tag for all of the ad's download events; the labels are hidden (blank)
    return new AdCallback()
        .setStatusEventEnabled(true)
        .setStartLabel(StringFog.decrypt(""))
        .setPauseLabel(StringFog.decrypt(""))
        .setResumeLabel(StringFog.decrypt(""))
        .setRetryLabel(StringFog.decrypt(""))
        .setFailLabel(StringFog.decrypt(""))
        .setStatusLabel(StringFog.decrypt(""))
        .setSecondaryTag(tag)
        .setTag(tag)
        ;
  }
  
  private static int normalizeStatus(int val) {
    switch (val) {
      case 0:
        return 0;
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
    }
    return 0;
  }
  
  private static int normalizeType(int val) {
    switch(val) {
      case 0:
        return 0;
      case 1:
        return 1;
      case 2:
        return 2;
    }
    return 1;
  }
}
