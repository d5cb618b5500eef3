package com.ss.android.common.applog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Date;

public class TrafficMonitor
  implements com.bytedance.common.utility.collection.b.a
{
  private Handler handler;
  private long[] lastBytes;
  private long lastCheckTime;
  private long[] baselineBytes;
  private long startTime;
  private long[] currentBytes;
  private long intervalMs;
  private int sampleCount;
  private TrafficListener listener;
  private Context context;

  public void start()
  {
    this.handler.sendEmptyMessage(3);
  }

  public void scheduleCheck() {
    this.handler.removeMessages(2);
    this.handler.sendEmptyMessageDelayed(2, 180000L);
  }

  // 1: take a sample, 2: reset the baseline and start sampling, 3: stop sampling
  @Override
  public void a(Message paramMessage)
  {
    switch (paramMessage.what) {
    case 1:
      try {
        sample();
      } catch (Throwable localThrowable2) {
      }
      break;
    case 2:
      this.handler.removeMessages(1);
      this.handler.removeMessages(3);
      this.sampleCount = 0;
      this.intervalMs = 300000L;
      readTrafficStats(this.baselineBytes);
      this.lastBytes[0] = this.baselineBytes[0];
      this.lastBytes[1] = this.baselineBytes[1];
      this.startTime = System.currentTimeMillis();
      this.lastCheckTime = this.startTime;
      this.handler.sendEmptyMessageDelayed(1, 300000L);
      if (Logger.debug()) {
        Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + 
          this.sampleCount + " " + this.baselineBytes[0] + " " + this.baselineBytes[1] + " " + new Date().toString());
      }
      break;
    case 3:
      this.handler.removeMessages(1);
      this.handler.removeMessages(2);
      this.sampleCount = 0;
      this.intervalMs = 0L;
    }
  }

  private void sample() {
    readTrafficStats(this.currentBytes);
    if (Logger.debug()) {
      Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + 
        this.sampleCount + " " + this.currentBytes[0] + " " + this.currentBytes[1] + " " + new Date().toString());
    }
    this.lastCheckTime = System.currentTimeMillis();
    // index 0 is sent bytes, index 1 is received bytes
    for (int i = 0; i < 2; i++) {
      if (this.currentBytes[i] >= 0L) {
        if (this.lastBytes[i] >= 0L) {
          long l = this.currentBytes[i] - this.lastBytes[i];
          // more than 5 MB since the previous sample
          if (l > 5242880L) {
            TrafficAlert localTrafficAlert = new TrafficAlert();
            localTrafficAlert.isUpload = (i == 0);
            localTrafficAlert.diffBytes = l;
            localTrafficAlert.previousBytes = this.lastBytes[i];
            localTrafficAlert.currentBytes = this.currentBytes[i];
            localTrafficAlert.timestamp = this.lastCheckTime;
            localTrafficAlert.startTime = this.startTime;
            localTrafficAlert.isBaseline = false;
            if (this.listener != null) this.listener.onTrafficExceeded(localTrafficAlert);
          }
        }
        this.lastBytes[i] = this.currentBytes[i];
        if (this.baselineBytes[i] < 0L)
        {
          this.baselineBytes[i] = this.currentBytes[i];
        }
        else
        {
          long l = this.currentBytes[i] - this.baselineBytes[i];
          // more than 20 MB since the baseline
          if (l > 20971520L) {
            TrafficAlert localTrafficAlert = new TrafficAlert();
            localTrafficAlert.isUpload = (i == 0);
            localTrafficAlert.diffBytes = l;
            localTrafficAlert.previousBytes = this.baselineBytes[i];
            localTrafficAlert.currentBytes = this.currentBytes[i];
            localTrafficAlert.timestamp = this.lastCheckTime;
            localTrafficAlert.startTime = this.startTime; localTrafficAlert.isBaseline = true;
            if (this.listener != null) this.listener.onTrafficExceeded(localTrafficAlert); 
          }
        }
      }
    }

    if (this.sampleCount <= 0) this.sampleCount = 0;

    if (this.intervalMs <= 0L) this.intervalMs = 300000L;

    this.sampleCount += 1;
    if ((this.sampleCount > 0) && (this.sampleCount <= 5))
      this.intervalMs *= 2L;
    this.handler.sendEmptyMessageDelayed(1, this.intervalMs);
  }

  private void readTrafficStats(long[] paramArrayOfLong) {
    if ((paramArrayOfLong == null) || (paramArrayOfLong.length < 2)) return;
    try {
      paramArrayOfLong[0] = -1L;
      paramArrayOfLong[1] = -1L;
      ApplicationInfo localApplicationInfo = this.context.getApplicationInfo();
      if ((localApplicationInfo != null) && (localApplicationInfo.uid >= 1)) {
        paramArrayOfLong[0] = TrafficStats.getUidTxBytes(localApplicationInfo.uid);
        paramArrayOfLong[1] = TrafficStats.getUidRxBytes(localApplicationInfo.uid);
      }
    }
    catch (Throwable localThrowable) {
    }
  }

  public static abstract interface TrafficListener
  {
    public abstract void onTrafficExceeded(TrafficMonitor.TrafficAlert paramTrafficAlert);
  }

  static class TrafficAlert
  {
    public long diffBytes;
    public long currentBytes;
    public long previousBytes;
    public boolean isUpload;
    public long timestamp;
    public long startTime;
    public boolean isBaseline;

    @Override
    public String toString()
    {
      return StringFog.decrypt("") + this.isUpload + StringFog.decrypt("") + this.diffBytes + StringFog.decrypt("") + this.previousBytes + StringFog.decrypt("") + this.currentBytes + StringFog.decrypt("") + this.timestamp + StringFog.decrypt("") + this.startTime + StringFog.decrypt("") + this.isBaseline + StringFog.decrypt("");
    }
  }
}
