package com.bytedance.embedapplog.scheduler;

import android.app.Application;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.network.NetworkClient2;
import com.bytedance.embedapplog.network.UrlBuilder;
import com.bytedance.embedapplog.util.ConfigUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class AbConfigTask extends BaseTask {
  private final HeaderUtils settings;
  private final ConfigStore config;
  private long lastSuccessTime;

  AbConfigTask(Application context, HeaderUtils settings, ConfigStore config) {
    super(context);
    this.settings = settings;
    this.config = config;
  }

  @Override
  long getNextRunTime() {
    long interval = config.getLaunchInterval();
    // never poll more often than every ten minutes
    if (interval < 600 * 1000L) {
      interval = 600 * 1000L;
    }

    return lastSuccessTime + interval;
  }

  @Override
  long[] getRetryIntervals() {
    return RegisterTask.slowIntervals;
  }

  @Override
  boolean execute() throws JSONException {
    JSONObject header = settings.getHeaderWithRegisterId();
    if (settings.getLaunchState() != 0 && header != null) {
      long now = System.currentTimeMillis();
      JSONObject param = new JSONObject();
      param.put(StringFog.decrypt(""), settings.getHeaderWithRegisterId());
      param.put(StringFog.decrypt(""), StringFog.decrypt(""));
      param.put(StringFog.decrypt(""), now);
      String url = UrlBuilder.buildUrl(context, settings.getHeaderWithRegisterId(),
              NetworkClient2.getUriConfig().getABConfigUri(), true, AppLog.getIAppParam());
      JSONObject remoteAb = NetworkClient2.postForData(url, param);
      if (remoteAb != null) {
        JSONObject localAbConfig = AppLog.getAbConfig();
        boolean changed = ! ConfigUtils.isEqual(localAbConfig, remoteAb);
        AppLog.getDataObserver().onRemoteAbConfigGet(changed, remoteAb);
        if (Logger2.sEnable) {
          Logger2.debug(StringFog.decrypt("") + remoteAb, null);
        }
        settings.applyRemoteHeader(remoteAb);
        lastSuccessTime = now;
        return true;
      }
    }
    return false;
  }

  @Override
  String getName() {
    return StringFog.decrypt("");
  }

  @Override
  boolean requiresNetwork() {
    return true;
  }
}
