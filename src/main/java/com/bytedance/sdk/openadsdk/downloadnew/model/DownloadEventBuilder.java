package com.bytedance.sdk.openadsdk.downloadnew.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.ReportInfo;
import com.bytedance.sdk.openadsdk.downloadnew.a.DownloadBootstrap;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.a.a.c;

import org.json.JSONObject;

public class DownloadEventBuilder {

  public static c.a buildEventWithTag(
      final String tag, final String name, 
      final AdInfo adInfo, final JSONObject payload) {

    if(adInfo == null) {
      return new c.a();
    }
    if (TextUtils.isEmpty(tag)) {
      return new c.a();
    }
    
    JSONObject downloadEvent = new JSONObject();
    try {
      DownloadParams params = DownloadParams.create()
          .setName(name)
          .setPayload(payload)
          .setAdInfo(adInfo);
      downloadEvent.put(StringFog.decrypt(""), params.toJson());
    } catch (Exception ex) {
    }
    
    c.a builder = new c.a()
        .a(Long.valueOf(adInfo.getAdId()).longValue())
        .c(adInfo.getPrimaryMaterial() == null ? null : adInfo.getPrimaryMaterial().getUrl())
        .b(AppConfigManager.getInstance().isEnabled())
        .d(!AppConfigManager.getInstance().isEnabled())
        .a(adInfo.getSourceName()) // source name
    .a(downloadEvent).f(DownloadBootstrap.downloadPath)
    .d(tag).a(true);
    if (MultiProcessChecker.isMultiProcess()) {
      builder.c(true);
    }
    return builder;
  }
  
  public static c.a buildEvent(final String name, final AdInfo adInfo, final JSONObject payload) {

    if(adInfo == null) {
      return new c.a();
    }

    JSONObject downloadEvent = new JSONObject();
    try {
      DownloadParams params = DownloadParams.create()
          .setName(name)
          .setPayload(payload)
          .setAdInfo(adInfo);
      downloadEvent.put(StringFog.decrypt(""), params.toJson());
    } catch (Exception ex) {
    }
    
    c.a builder = new c.a()
        .a(Long.valueOf(adInfo.getAdId()).longValue())
        .c(adInfo.getPrimaryMaterial() == null ? null : adInfo.getPrimaryMaterial().getUrl())
        .b(AppConfigManager.getInstance().isEnabled())
        .d(!AppConfigManager.getInstance().isEnabled())
        .a(adInfo.getSourceName()) // source name
    .a(downloadEvent).f(DownloadBootstrap.downloadPath)
    .a(true);
    
    ReportInfo reportInfo = adInfo.getAdDetail();
    if (reportInfo != null) {
      builder.d(reportInfo.getContent())
          .e(reportInfo.getSubtitle())
          .b(reportInfo.getSource());
    }
    
    if (MultiProcessChecker.isMultiProcess()) {
      builder.c(true);
    }
    
    if (adInfo.getReportInfo() != null) {
      com.ss.android.a.a.c.b eventBuilder = new com.ss.android.a.a.c.b();
      eventBuilder.a(Long.valueOf(adInfo.getAdId()).longValue());
      eventBuilder.b(adInfo.getReportInfo().getTitle());
      eventBuilder.c(adInfo.getDesc());
      if (adInfo.getReportInfo().getSubtitle() != 2 || adInfo.getAdType() == 5 || adInfo.getAdType() == 15) {
        if (adInfo.getReportInfo().getSubtitle() == 1) {
          eventBuilder.a(adInfo.getReportInfo().getContent());
        } else {
          eventBuilder.a(adInfo.getSlotId());
        }
      }

      builder.a(eventBuilder);
    }
    
    return builder;
  }

  public static com.ss.android.downloadad.a.a.a.a_2 buildDownloadModel(final AdInfo ad) {

    int type = ad == null ? 1 : ad.getSettingsQuota();
    int pauseReserveOnWifi = ad == null ? 0 : ad.getSettingsOffset();

    if (ad != null && !TextUtils.isEmpty(ad.getRawPayload())) {
      pauseReserveOnWifi = 2;
    }

    return new com.ss.android.downloadad.a.a.a.a_2()
        .a(normalizeType(type))
        .b(normalizeStatus(pauseReserveOnWifi))
        .a(true)
        .c(ad != null && ad.hasSettingsFlag())
        .b(false)
        .a(ad);
  }
  
  public static com.ss.android.downloadad.a.a.b.a buildDownloadEvent(
      final AdInfo adInfo, final String tag) {    
    
    return new com.ss.android.downloadad.a.a.b.a()
        .a(true)
        .c(true)
        .b(true)
        .d(false)
        .d(tag)
        .k(StringFog.decrypt(""))
        .f(tag)
        .m(StringFog.decrypt(""))
        .e(tag)
        .l(StringFog.decrypt(""))
        .r(StringFog.decrypt(""))
        .j(tag)
        .q(StringFog.decrypt(""))
        .g(tag)
        .n(StringFog.decrypt(""))
        .h(tag)
        .o(StringFog.decrypt(""))
        .i(tag)
        .p(StringFog.decrypt(""))
        .c(tag)
        .a(tag)
        .b(tag)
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
