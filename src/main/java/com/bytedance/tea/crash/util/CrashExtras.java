package com.bytedance.tea.crash.util;

import android.text.TextUtils;

import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.model.CrashEvent;
import com.bytedance.tea.crash.model.CrashPayload;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashExtras {
  public static void attachInfo(CrashEvent event, CrashPayload payload, CrashInfo crashInfo) {
    String sessionId;
    if (event != null && event.getJson() != null && crashInfo != null) {
      JSONObject crash = event.getJson();
      long currentTime = crash.optLong(StringFog.decrypt(""));
      int pid = parseIntSafe(getStringValue(StringFog.decrypt("")));
      sessionId = CrashManager.getSessionInfo().getSessionId();
      if (currentTime > 0 && pid > 0 && !TextUtils.isEmpty(sessionId) && !StringFog.decrypt("").equals(sessionId) && !TextUtils.isEmpty(crashInfo.getId())) {
        try {
          String info = StringFog.decrypt("") + pid + StringFog.decrypt("") + sessionId + StringFog.decrypt("")
                  + currentTime + StringFog.decrypt("") + crashInfo;

          if (payload != null) {
            JSONObject session = payload.getJson();

            if (session != null) {
              session.put(StringFog.decrypt(""), info);
            }
          } else {
            crash.put(StringFog.decrypt(""), info);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static String getStringValue(String key) {
    Map<String, Object> customParams;

    if (CrashManager.getConfig() != null) {
      customParams = CrashManager.getConfig().getCustomParams();
      if (customParams != null) {
        Object value = customParams.get(key);

        if (value instanceof String) {
          return (String) value;
        }
      }
    }

    return null;
  }

  public static int parseIntSafe(String key) {
    if (TextUtils.isEmpty(key)) {
      return 0;
    }
    int ret;
    try {
      ret = Integer.parseInt(key);
    } catch (NumberFormatException e) {
      ret = 0;

      LogUtils.warn(e);
    }

    return ret;
  }
}
