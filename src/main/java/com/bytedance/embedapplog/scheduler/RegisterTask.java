package com.bytedance.embedapplog.scheduler;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.network.NetworkClient2;
import com.bytedance.embedapplog.network.UrlBuilder;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterTask extends BaseTask {
  private HeaderUtils settings;
  private SessionManager session;
  static final long[] backoffIntervals = {
      60 * 1000L, 60 * 1000L, 60 * 1000L,
      120 * 1000L, 120 * 1000L, 120 * 1000L,
      180 * 1000L, 180 * 1000L, };

  private static final long[] fastIntervals = {
      10 * 1000L, 10 * 1000L,
      20 * 1000L, 20 * 1000L, 60 * 1000L,
      60 * 100L, 180 * 1000L, 180 * 1000L,
      540 * 1000L, 540 * 1000L, };

  static final long[] slowIntervals = {
      180 * 1000L, 180 * 1000L,
      360 * 1000L, 360 * 1000L,
      540 * 1000L, 540 * 1000L, };

  RegisterTask(Context context, HeaderUtils settings, SessionManager session) {
    super(context);
    this.settings = settings;
    this.session = session;
  }

  @Override
  long getNextRunTime() {
    long interval = session.isActive() ? (6 * 3600 * 1000L) : (12 * 3600 * 1000L);
    return settings.getLastLaunchTime() + interval;
  }

  @Override
  long[] getRetryIntervals() {
    long[] intervals;
    switch (settings.getLaunchState()) {
      case 0:
        intervals = fastIntervals;
        break;
      case 1:
        intervals = slowIntervals;
        break;
      case 2:
        intervals = backoffIntervals;
        break;
      default:
        intervals = slowIntervals;

        Logger2.error(null);
    }
    return intervals;
  }

  @Override
  boolean execute() throws JSONException {
    JSONObject param = new JSONObject();
    JSONObject header = settings.getHeaderWithRegisterId();
    if (header != null) {
      param.put(StringFog.decrypt(""), StringFog.decrypt(""));
      param.put(StringFog.decrypt(""), header);
      param.put(StringFog.decrypt(""), System.currentTimeMillis());
      String url = UrlBuilder.buildUrl(context, settings.getHeaderWithRegisterId(),
              NetworkClient2.getUriConfig().getRegisterUri(), true, AppLog.getIAppParam());
      JSONObject respData = NetworkClient2.postEncryptedJson(url, param);
      if (respData != null) {
        String did = respData.optString(StringFog.decrypt(""), "");
        String iid = respData.optString(StringFog.decrypt(""), "");
        String ssid = respData.optString(StringFog.decrypt(""), "");

        return settings.updateIds(respData, did, iid, ssid);
      } else {
        return false;
      }
    } else {
      Logger2.error(null);
      return false;
    }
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
