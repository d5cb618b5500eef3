package com.bytedance.embedapplog.scheduler;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.database.EventDatabase;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

class EventUploadTask extends BaseTask {
  private static final long[] retryIntervals = new long[] { 60 * 1000L };
  private final EventDatabase reporter;
  private final HeaderUtils settings;
  private long lastRunTime;

  EventUploadTask(Context context, HeaderUtils settings, EventDatabase reporter) {
    super(context);
    this.reporter = reporter;
    this.settings = settings;
  }

  @Override
  long getNextRunTime() {
    return lastRunTime + 60 * 1000L;
  }

  @Override
  long[] getRetryIntervals() {
    return retryIntervals;
  }

  @Override
  public boolean execute() {
    long now = System.currentTimeMillis();
    SessionManager session = EventDispatcher.getSessionManager();
    if (session != null) {
      Bundle bundle = session.buildTimerBundle(now, 50000L);
      if (bundle != null) {
        AppLog.onEventV3(StringFog.decrypt(""), bundle);
        AppLog.flush();
      }
    }

    boolean sent = false;
    if (settings.getLaunchState() != 0) {
      JSONObject header = settings.getHeaderWithRegisterId();
      if (header != null) {
        sent = reporter.flushEvents(header);
        lastRunTime = System.currentTimeMillis();
      } else {
        Logger2.error(null);
      }
    }
    return sent;
  }

  @Override
  String getName() {
    return StringFog.decrypt("");
  }

  @Override
  boolean requiresNetwork() {
    return false;
  }
}
