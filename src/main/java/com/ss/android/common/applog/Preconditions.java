package com.ss.android.common.applog;

import com.valdevan.games.free.merge.building.android.StringFog;

public class Preconditions
{
  public static void ensureNonNull(Object paramObject, String paramString)
  {
    if (paramObject == null)
      throw new IllegalArgumentException(paramString + StringFog.decrypt(""));
  }
}
