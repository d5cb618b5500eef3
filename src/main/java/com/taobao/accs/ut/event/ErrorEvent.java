package com.taobao.accs.ut.event;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import java.util.HashMap;
import java.util.Map;

public class ErrorEvent {

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultCode(int code) {
        switch (code) {
            case 300:
                this.setErrorMessage(StringFog.decrypt(""));
                break;
            case 200:
                // 200 不记录错误信息
                break;
            case -1:
                this.setErrorMessage(StringFog.decrypt(""));
                break;
            case -2:
                this.setErrorMessage(StringFog.decrypt(""));
                break;
            case -3:
                this.setErrorMessage(StringFog.decrypt(""));
                break;
            case -4:
                this.setErrorMessage(StringFog.decrypt(""));
                break;
            default:
                this.setErrorMessage(String.valueOf(code));
        }
    }

    private final String eventName = StringFog.decrypt("");

    private boolean sent = false;

    public String page;
    public String arg;
    public boolean success;
    public String errorMessage;

    public void commit() {
        this.commitOnce(eventName);
    }

    private void commitOnce(String eventName) {
        if (this.sent) {
            return;
        }
        this.sent = true;
        String pageStr = null;
        String event_id = null;
        Map<String, String> args = new HashMap<>();

        try {
            pageStr = page;
            event_id = String.valueOf(221);
            args.put(StringFog.decrypt(""), page);
            args.put(StringFog.decrypt(""), arg);
            args.put(StringFog.decrypt(""), this.success ? StringFog.decrypt("") : StringFog.decrypt(""));
            args.put(StringFog.decrypt(""), this.errorMessage);
            args.put(StringFog.decrypt(""), "");
            UTMini.getInstance().commitEvent(66001, eventName, pageStr, null, event_id, args);
        } catch (Throwable t) {
            ALog.d(StringFog.decrypt(""), UTMini.getCommitInfo(66001, pageStr, null, event_id, args) + " " + t.toString());
        }
    }
}
