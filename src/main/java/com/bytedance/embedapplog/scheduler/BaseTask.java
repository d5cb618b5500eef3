package com.bytedance.embedapplog.scheduler;

import android.content.Context;

import com.bytedance.embedapplog.util.DeviceUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;

abstract class BaseTask {
  final Context context;
  private int retryIndex = 0;
  private boolean cancelled;

  BaseTask(Context context) {
    this.context = context;
  }

  void cancel() {
    cancelled = true;
  }

  boolean isCancelled() {
    return cancelled;
  }

  /**
   * Runs the task if it is due and returns the delay until it should be checked again.
   */
  final long getDelay() {
    boolean executed;
    long delay;
    final boolean connected = !requiresNetwork() || DeviceUtils.isNetworkAvailable(context);
    if (!connected) {
      delay = 60 * 1000;
    } else {
      long nextTime = getNextRunTime();
      long now = System.currentTimeMillis();
      if (nextTime > now + 1000) {
        delay = nextTime - now;
      } else {
        try
        {
          executed = execute();
        }
        catch (Exception e)
        {
          Logger2.error(e);
          executed = false;
        }
        if (executed) {
          retryIndex = 0;
          delay = getNextRunTime() - System.currentTimeMillis();
        } else {
          long[] retryIntervals = getRetryIntervals();
          int index = (retryIndex++) % retryIntervals.length;
          delay = retryIntervals[index];
        }
        Logger2.info(getName() + StringFog.decrypt("GRZXFF9QAQI=") + executed + " " + delay, null);
      }
    }
    return delay;
  }

  abstract boolean requiresNetwork();

  abstract long getNextRunTime();

  abstract long[] getRetryIntervals();

  abstract boolean execute() throws JSONException;

  abstract String getName();
}
