package com.bytedance.sdk.openadsdk.downloadnew.callback;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTDownloadEventLogger;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.downloadnew.a.DownloadBootstrap;
import com.bytedance.sdk.openadsdk.downloadnew.model.DownloadParams;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.model.DownloadEventModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载相关事件实现类
 */

public class DownloadEventListener implements DownloadEventLogger {
  private final WeakReference<Context> contextRef;

  public DownloadEventListener (Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  @Override
  public void onV3Event(DownloadEventModel eventModel){
    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("")
            + eventModel);
    dispatchEvent(eventModel, true);
  }

  @Override
  public void onEvent(DownloadEventModel eventModel){
    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("")
            + eventModel);
    dispatchEvent(eventModel, false);
    reportEvent(eventModel);
  }
  private void reportEvent(DownloadEventModel eventModel){
    if (eventModel == null) {
      return;
    }
    ExecutorManager.getInstance().postIo(EventReportTask.create(eventModel), 5);
  }

  private static class EventReportTask implements Runnable {
    private final DownloadEventModel eventModel;
    private DownloadParams adInfo;
    private AdInfo adSpec;

    public static EventReportTask create(DownloadEventModel eventModel) {
      return new EventReportTask(eventModel);
    }

    private EventReportTask(DownloadEventModel eventModel) {
      this.eventModel = eventModel;
      if (this.eventModel != null && this.eventModel.getExtJson() != null) {
        final String extra = this.eventModel.getExtJson().optString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(extra)) {
          try {
            JSONObject jsonObject = new JSONObject(extra);
            adInfo = DownloadParams.fromJson(jsonObject.optJSONObject(StringFog.decrypt("")));
            if (adInfo != null) {
              adInfo.setDetail(this.eventModel.getLabel());
            }
            if (adInfo != null) {
              adSpec = adInfo.adInfo;
            }
          } catch (Exception ignored) {
          }
        }
      }
    }

    private Context getContext() {
      return AdManager.getContext();
    }



    private boolean isSupportedAction(String action) {
      return !TextUtils.isEmpty(action)
              && (StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())
              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag())

              || StringFog.decrypt("").equals(eventModel.getTag()));
    }

    @Override
    public void run() {

      try {
        if (eventModel == null) {
          return;
        }
        String action = eventModel.getTag();
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("")+ action);
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("")+ eventModel.getLabel());
        String tag = (adInfo != null && !TextUtils.isEmpty(adInfo.name)) ? adInfo.name : action;
        //分发下载相关事件
        boolean dispatched = DownloadBootstrap.dispatchEvent(tag, eventModel.getLabel(), adSpec, new HashMap<>());
        if (dispatched) {
          return;
        }
        if (adInfo == null || adSpec  == null|| TextUtils.isEmpty(eventModel.getTag()) || TextUtils.isEmpty(eventModel.getLabel())) {
          return;
        }
        final JSONObject extraEventObj = parseExtra(eventModel);
        String codeId = adInfo.name;
        if (isSupportedAction(eventModel.getTag()) ) {
          String eventType = eventModel.getLabel();
          if (StringFog.decrypt("").equals(eventType)) {
            return;
          }
          AdEventReporter.reportAdEventOrEmpty(getContext(), this.adSpec, codeId, eventModel.getLabel(), extraEventObj);
        }
      } catch (Throwable e) {
        Logger2.error(StringFog.decrypt(""),StringFog.decrypt(""), e);
      }
    }
  }


  private static JSONObject parseExtra(DownloadEventModel event) {
    if (event != null) {
      JSONObject extra = event.getExtJson();
      if (extra != null) {
        String extraStr = extra.optString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(extraStr)) {
          try {
            return new JSONObject(extraStr);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return null;
  }

  private void dispatchEvent(final DownloadEventModel eventModel, boolean isV3) {
    TTDownloadEventLogger eventLogger = AppConfigManager.getInstance().getDownloadEventLogger();
    if (eventLogger != null && eventModel != null) {
      if (eventLogger.shouldFilterOpenSdkLog() && shouldFilterEvent(eventModel)) {
        return;
      }
      if (isV3) {
        eventLogger.onV3Event(eventModel);
      } else {
        eventLogger.onEvent(eventModel);
      }
    }
  }

  private boolean shouldFilterEvent(DownloadEventModel eventModel) {
    eventModel.getTag();
    if (eventModel == null) {
      return false;
    }
    String result = eventModel.toString();
    if (!TextUtils.isEmpty(result)) {
      return result.contains(StringFog.decrypt(""));
    }
    return false;
  }

}
