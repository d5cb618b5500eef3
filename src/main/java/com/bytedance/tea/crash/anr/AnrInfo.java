package com.bytedance.tea.crash.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.bytedance.tea.crash.util.ProcessInfo;
import com.bytedance.tea.crash.util.StackTraceUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrInfo {

    public static JSONObject buildMainThreadJson(boolean isSystemAnr) throws JSONException {
        Thread mainThread = Looper.getMainLooper().getThread();
        JSONObject stack = new JSONObject();

        StackTraceElement[] ste = mainThread.getStackTrace();

        stack.put(StringFog.decrypt(""), 1);
        stack.put(StringFog.decrypt(""), StackTraceUtils.stackTraceToString(ste));

        return stack;
    }

    static String getAnrState(Context context, int timeoutMills) {
        String ret = null;

        ActivityManager.ProcessErrorStateInfo state = ProcessInfo.waitForAnrState(context, timeoutMills);
        if (state != null && Process.myPid() == state.pid) {
            ret = AnrMessageBuilder.build(state);
        }

        return ret;
    }
}
