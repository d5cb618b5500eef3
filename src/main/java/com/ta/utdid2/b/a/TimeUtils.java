package com.ta.utdid2.b.a;

import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;

public class TimeUtils {

  public static final String TAG = TimeUtils.class.getName();

  public static boolean isWithinDays(long oldTime, int days) {
	  long currentTime = System.currentTimeMillis();
	  long d = (currentTime - oldTime) / 86400000L;
	  boolean f = (d < days) ? true : false;
	  
	  if (ReflectedConfig.DEBUG)
	  {
		  Log.d(TAG, new StringBuilder(StringFog.decrypt("")).append(f).append(StringFog.decrypt("")).append(oldTime).append(StringFog.decrypt("")).append(System.currentTimeMillis()).toString());
	  }
	  
	  return f;
  }
}
