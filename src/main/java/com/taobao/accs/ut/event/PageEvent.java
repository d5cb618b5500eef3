package com.taobao.accs.ut.event;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import java.util.HashMap;
import java.util.Map;

public class PageEvent {

    public String pageName;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String arg6;
    public String arg7;
    public boolean enabled;

    private final String eventName = StringFog.decrypt("");

    private boolean committed = false;

    public PageEvent() {
        enabled = false;
    }

    public void commit() {
        if (committed) {
            return;
        }
        committed = true;
        String event_id = null;
        String pageStr = null;
        Map<String, String> args = new HashMap<>();
        try {
            pageStr = pageName;
            event_id = String.valueOf(221);
            args.put(StringFog.decrypt(""), pageName);
            args.put(StringFog.decrypt(""), arg1);
            args.put(StringFog.decrypt(""), arg2);
            args.put(StringFog.decrypt(""), arg3);
            args.put(StringFog.decrypt(""), arg4);
            args.put(StringFog.decrypt(""), arg5);
            args.put(StringFog.decrypt(""), arg6);
            args.put(StringFog.decrypt(""), this.enabled ? StringFog.decrypt("") : StringFog.decrypt(""));
            args.put(StringFog.decrypt(""), arg7);
            UTMini.getInstance().commitEvent(66001, eventName, pageStr, null, event_id, args);
        } catch (Throwable t) {
            ALog.d(StringFog.decrypt(""), UTMini.getCommitInfo(66001, pageStr, null, event_id, args) + " " + t.toString());
        }
    }
}
