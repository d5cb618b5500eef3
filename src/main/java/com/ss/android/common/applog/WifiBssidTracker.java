package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

public class WifiBssidTracker
{
  private String lastBssid;
  private String pendingBssid;
  private long lastTime;
  private long pendingTime;
  private boolean changed;
  private Context context;

  public WifiBssidTracker(Context paramContext)
  {
    this.context = paramContext.getApplicationContext();
    SharedPreferences localSharedPreferences = this.context.getSharedPreferences(StringFog.decrypt(""), 0);
    this.lastBssid = localSharedPreferences.getString(StringFog.decrypt(""), null);
    this.lastTime = localSharedPreferences.getLong(StringFog.decrypt(""), 0L);
  }

  // checks at most every 30 minutes whether the connected access point changed
  public boolean detectChange() {
    if (this.context == null) return false;
    long l = System.currentTimeMillis();
    if (l - this.lastTime < 1800000L) return false;
    if (!NetworkUtils.a(this.context)) return false;
    String str = getCurrentBssid();
    if ((!TextUtils.isEmpty(str)) && (!str.equals(this.lastBssid))) {
      this.changed = true;
      this.pendingBssid = str;
      this.pendingTime = l;
      return true;
    }
    return false;
  }

  public void saveState() {
    if (!this.changed) return;
    this.changed = false;
    this.lastBssid = this.pendingBssid;
    this.lastTime = this.pendingTime;
    SharedPreferences.Editor localEditor = this.context.getSharedPreferences(StringFog.decrypt(""), 0).edit();
    localEditor.putString(StringFog.decrypt(""), this.lastBssid);
    localEditor.putLong(StringFog.decrypt(""), this.lastTime);
    com.bytedance.common.utility.c.a.a(localEditor);
  }

  public String getCurrentBssid()
  {
    if (this.context == null) return null;
    WifiManager localWifiManager = (WifiManager)this.context.getSystemService(StringFog.decrypt(""));
    if (localWifiManager == null) return null;
    try {
      WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
      if (localWifiInfo != null) return localWifiInfo.getBSSID(); 
    }
    catch (Exception localException)
    {
      return null;
    }

    return null;
  }
}
