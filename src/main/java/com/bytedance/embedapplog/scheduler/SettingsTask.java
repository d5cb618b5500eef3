package com.bytedance.embedapplog.scheduler;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.network.NetworkClient2;
import com.bytedance.embedapplog.network.UrlBuilder;
import com.bytedance.embedapplog.util.ConfigUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class SettingsTask extends BaseTask {
  private final HeaderUtils settings;
  private final ConfigStore config;

  SettingsTask(Context context, HeaderUtils settings, ConfigStore config) {
    super(context);
    this.settings = settings;
    this.config = config;
  }

  @Override
  long getNextRunTime() {
    long last = config.getLastFetchTime();
    return last + 21600000;
  }

  @Override
  long[] getRetryIntervals() {
    return RegisterTask.slowIntervals;
  }

  @Override
  public boolean execute() throws JSONException {
    JSONObject header = settings.getHeaderWithRegisterId();
    if (settings.getLaunchState() != 0 && header != null) {
      long now = System.currentTimeMillis();
      long last = config.getLastFetchTime();
      // fetch at most every six hours
      if (last + 21600000 > now) {
        return false;
      }

      JSONObject param = new JSONObject();
      param.put(StringFog.decrypt(""), StringFog.decrypt(""));
      param.put(StringFog.decrypt(""), header);
      param.put(StringFog.decrypt(""), now);
      String fetchUrl = NetworkClient2.filterQueryParams(UrlBuilder.buildUrl(context, settings.getHeaderWithRegisterId(),
              NetworkClient2.getUriConfig().getSettingUri(), true, AppLog.getIAppParam()),
              NetworkClient2.headerKeys);
      JSONObject config = NetworkClient2.postForContent(fetchUrl, param);

      boolean changed = ! ConfigUtils.isEqual(config, this.config.getRemoteConfig());
      AppLog.getDataObserver().onRemoteConfigGet(changed, config);
      if (config != null) {
        this.config.applyRemoteConfig(config);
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
