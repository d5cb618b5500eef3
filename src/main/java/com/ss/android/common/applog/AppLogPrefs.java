package com.ss.android.common.applog;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AppLogPrefs
{
  public static String getSPName()
  {
    return StringFog.decrypt("");
  }
}
