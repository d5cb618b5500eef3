package com.ta.utdid2.device;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.StringUtils2;

public class UTDevice
{
  public static String getUtdid(Context paramContext)
  {
    DeviceInfo localDeviceInfo = DeviceInfoCache.getDeviceInfo(paramContext);
    if ((localDeviceInfo != null) && (!StringUtils2.isEmpty(localDeviceInfo.getUtdid())))
      return localDeviceInfo.getUtdid();
    return StringFog.decrypt("");
  }

  public static String getUtdidForUpdate(Context paramContext)
  {
    String str = UtdidStore.getInstance(paramContext).generateUtdid();
    if ((str == null) || (StringUtils2.isEmpty(str)))
      return StringFog.decrypt("");
    return str;
  }
}
