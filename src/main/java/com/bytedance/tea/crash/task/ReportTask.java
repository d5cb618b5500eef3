package com.bytedance.tea.crash.task;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.util.LogUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

public class ReportTask extends DelayedTask {
    ReportTask(Handler handler, long intial, long delay) {
        super(handler, intial, delay);
    }

    @Override
    public void run() {
        String url = CrashManager.getConfig().getUrl();
        if (!TextUtils.isEmpty(url) && !StringFog.decrypt("").equals(url)) {
            CrashManager.getSettings().updateUrl(url);
            LogUtils.info(StringFog.decrypt("") + url);
            return;
        }
        // No usable value yet, try again later
        schedule(getDelay());
        LogUtils.info(StringFog.decrypt(""));
    }
}
