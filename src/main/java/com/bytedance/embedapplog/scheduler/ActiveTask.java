package com.bytedance.embedapplog.scheduler;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.network.NetworkClient2;
import com.bytedance.embedapplog.network.UrlBuilder;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

class ActiveTask extends BaseTask {
  private final HeaderUtils settings;
  private boolean activeSent;

  ActiveTask(Context context, HeaderUtils settings) {
    super(context);
    this.settings = settings;
  }

  @Override
  long getNextRunTime() {
    // once sent, the task never runs again
    return activeSent ? Long.MAX_VALUE : 0;
  }

  @Override
  long[] getRetryIntervals() {
    return RegisterTask.backoffIntervals;
  }

  @Override
  boolean execute() {
    if (settings.getLaunchState() != 0) {
      JSONObject header = settings.getHeaderWithRegisterId();
      if (header != null) {
        String url = UrlBuilder.buildUrl(context, settings.getHeaderWithRegisterId(),
                NetworkClient2.getUriConfig().getActiveUri(), true, AppLog.getIAppParam());
        activeSent = NetworkClient2.reportAndVerify(url, header);
      } else {
        Logger2.error(null);
      }
    }

    return activeSent;
  }

  @Override
  String getName() {
    return StringFog.decrypt("WAI=");
  }

  @Override
  boolean requiresNetwork() {
    return true;
  }
}
