package com.ta.utdid2.b.a;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Random;

public class DeviceIdentifiers
{
  public static final String generateId()
  {
    int rand = (int)(System.currentTimeMillis() / 1000L);
    int magic2 = (int)System.nanoTime();
    int magic3 = new Random().nextInt();
    int magic4 = new Random().nextInt();

    byte[] byRand = ByteUtils.getBytes(rand);
    byte[] byMagic2 = ByteUtils.getBytes(magic2);
    byte[] byMagic3 = ByteUtils.getBytes(magic3);
    byte[] byMagic4 = ByteUtils.getBytes(magic4);

    byte[] allBytes = new byte[16];
    System.arraycopy(byRand, 0, allBytes, 0, 4);
    System.arraycopy(byMagic2, 0, allBytes, 4, 4);
    System.arraycopy(byMagic3, 0, allBytes, 8, 4);
    System.arraycopy(byMagic4, 0, allBytes, 12, 4);

    String temp = Base64Utils.encodeToString(allBytes, 2);
    return temp;
  }


  public static String getDeviceId(Context context)
  {
    String id = null;
    try
    {
      TelephonyManager tm = null;
      if (context != null)
        tm = (TelephonyManager)context.getSystemService(StringFog.decrypt(""));
      if (tm != null)
        id = tm.getDeviceId();
    }
    catch (Exception e)
    {
      // fall back to a generated id below
    }
    if (StringUtils2.isEmpty(id))
      id = generateId();
    return id;
  }


  public static String getSubscriberId(Context context)
  {
    String id = null;
    try
    {
      TelephonyManager tm = null;
      if (context != null)
        tm = (TelephonyManager)context.getSystemService(StringFog.decrypt(""));
      if (tm != null)
        id = tm.getSubscriberId();
    }
    catch (Exception e)
    {
      // fall back to a generated id below
    }
    if (StringUtils2.isEmpty(id))
      id = generateId();
    return id;
  }

  /** The Wi-Fi MAC address, or null when it can't be read. */
  public static String getMacAddress(Context context)
  {
    try
    {
      android.net.wifi.WifiManager wm = context == null ? null
          : (android.net.wifi.WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      return wm == null || wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getMacAddress();
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
