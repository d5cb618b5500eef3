package cn.jpush.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.message.PushMessage;

/** Shows a rich push message: its web page in a WebView, through ui.c. The message comes as the intent's string extra (JSON). */
public class PushActivity extends Activity {

    /** The pushed message an intent carries, or null. */
    static PushMessage messageOf(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && ((String) value).startsWith("{")) {
                PushMessage message = PushMessage.parse((String) value);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    /** The page of a message: its web page, else its rich-push page. */
    static String pageOf(PushMessage message) {
        if (message == null) {
            return null;
        }
        return !TextUtils.isEmpty(message.webPagePath) ? message.webPagePath : message.richPushPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new c().onCreate(this, savedInstanceState);
    }
}
