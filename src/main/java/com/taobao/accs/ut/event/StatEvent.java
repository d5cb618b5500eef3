package com.taobao.accs.ut.event;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import java.util.HashMap;
import java.util.Map;

public class StatEvent {

    public int pingCount;
    public int retryCount;

    public int successCount;
    public int failureCount;

    public String serviceName;
    public boolean available;

    public long startTime;
    public boolean connected;
    public boolean foreground;
    public String extraInfo;

    private long lastCommitTime = 0;

    public StatEvent() {
        this.available = false;
        pingCount = 0;
        retryCount = 0;
    }

    public void commitIfDue() {
        long now = System.currentTimeMillis();
        if (ALog.isPrintLog(ALog.Level.D)) {
            ALog.d(StringFog.decrypt(""), StringFog.decrypt("") + (now - lastCommitTime) + StringFog.decrypt("") + (now - this.startTime));
        }
        // 距上次提交超过20分钟，且距开始超过1分钟
        if (now - lastCommitTime > 1200000 && now - this.startTime > 60000) {
            Map<String, String> args = new HashMap<>();
            String pageStr = null;
            String retryCountStr = null;
            String event_id = null;
            try {
                pageStr = String.valueOf(this.pingCount);
                retryCountStr = String.valueOf(this.retryCount);
                event_id = String.valueOf(221);
                args.put(StringFog.decrypt(""), String.valueOf(this.successCount));
                args.put(StringFog.decrypt(""), String.valueOf(this.failureCount));
                args.put(StringFog.decrypt(""), String.valueOf(this.available));
                args.put(StringFog.decrypt(""), String.valueOf(this.serviceName));
                args.put(StringFog.decrypt(""), String.valueOf(this.startTime));
                args.put(StringFog.decrypt(""), String.valueOf(now));
                args.put(StringFog.decrypt(""), String.valueOf(this.connected));
                args.put(StringFog.decrypt(""), String.valueOf(this.foreground));
                args.put(StringFog.decrypt(""), this.extraInfo);
                if (ALog.isPrintLog(ALog.Level.D)) ALog.d(StringFog.decrypt(""), UTMini.getCommitInfo(66001, pageStr, retryCountStr, event_id, args));
                UTMini.getInstance().commitEvent(66001, StringFog.decrypt(""), pageStr, retryCountStr, event_id, args);
                lastCommitTime = now;
            } catch (Throwable t) {
                ALog.d(StringFog.decrypt(""), UTMini.getCommitInfo(66001, pageStr, retryCountStr, event_id, args) + " " + t.toString());
            }
        }
    }

}
