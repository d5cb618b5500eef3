package com.bytedance.tea.crash.anr;

import android.app.ActivityManager;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AnrMessageBuilder {

    static String build(ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        String msg = StringFog.decrypt("");
        msg += StringFog.decrypt("") + errorStateInfo.condition + "\n";
        msg += StringFog.decrypt("") + errorStateInfo.processName + "\n";
        msg += StringFog.decrypt("") + errorStateInfo.pid + "\n";
        msg += StringFog.decrypt("") + errorStateInfo.uid + "\n";
        msg += StringFog.decrypt("") + errorStateInfo.tag + "\n";
        msg += StringFog.decrypt("") + errorStateInfo.shortMsg + "\n";
        msg += StringFog.decrypt("") + errorStateInfo.longMsg + "\n";
        msg += StringFog.decrypt("");
        return msg;
    }

}
