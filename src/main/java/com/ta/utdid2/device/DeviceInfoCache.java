package com.ta.utdid2.device;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.DeviceIdentifiers;
import com.ta.utdid2.b.a.StringUtils2;

import java.util.zip.Adler32;

public class DeviceInfoCache
{
  private static DeviceInfo cachedInfo;
  static String hmacKey = StringFog.decrypt("");
  static final Object lock = new Object();

  static long checksum(DeviceInfo paramDeviceInfo)
  {
    if (paramDeviceInfo != null)
    {
      String str1 = StringFog.decrypt("");
      Object[] arrayOfObject = new Object[5];
      arrayOfObject[0] = paramDeviceInfo.getUtdid();
      arrayOfObject[1] = paramDeviceInfo.getDeviceId();
      arrayOfObject[2] = Long.valueOf(paramDeviceInfo.getCreateTime());
      arrayOfObject[3] = paramDeviceInfo.getTag();
      arrayOfObject[4] = paramDeviceInfo.getImei();
      String str2 = String.format(str1, arrayOfObject);
      if (!StringUtils2.isEmpty(str2))
      {
        Adler32 localAdler32 = new Adler32();
        localAdler32.reset();
        localAdler32.update(str2.getBytes());
        return localAdler32.getValue();
      }
    }
    return 0L;
  }

  private static DeviceInfo buildDeviceInfo(Context paramContext)
  {
    if (paramContext != null)
    {
      DeviceInfo localDeviceInfo2;
      new DeviceInfo();
      synchronized (lock)
      {
        String str = UtdidStore.getInstance(paramContext).getValue();
        if (!StringUtils2.isEmpty(str))
        {
          if (str.endsWith("\n"))
            str = str.substring(0, -1 + str.length());
          localDeviceInfo2 = new DeviceInfo();
          long l = System.currentTimeMillis();
          String imei = DeviceIdentifiers.getDeviceId(paramContext);
          String macAddress = DeviceIdentifiers.getMacAddress(paramContext);
          localDeviceInfo2.setImei(imei);
          localDeviceInfo2.setDeviceId(imei);
          localDeviceInfo2.setCreateTime(l);
          localDeviceInfo2.setMacAddress(macAddress);
          localDeviceInfo2.setTag(str);
          long checksum2 = checksum(localDeviceInfo2);
          localDeviceInfo2.setChecksum(checksum2);
        }
        else
        {
          localDeviceInfo2 = null;
        }
      }
      return localDeviceInfo2;
    }
    else
    {
      return null;
    }
  }

  public static synchronized DeviceInfo getDeviceInfo(Context paramContext)
  {
    if (cachedInfo != null)
      return cachedInfo;
    if (paramContext == null)
      return null;
    cachedInfo = buildDeviceInfo(paramContext);
    return cachedInfo;
  }
}
