package cn.jpush.android.helper;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.internal.ActionManager;
import cn.jpush.android.notification.NotificationHelper;
import cn.jpush.android.protocol.PacketEncoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's mobile number for the push server: checked (t.d.c), sent as a request (cmd 26) and its result code, or
 * the timeout, handed to the app's receiver as a command result of type 26 with the app's sequence.
 */
public class d {
    /** Keys of the request bundle. */
    public static final String KEY_SEQUENCE = "sequence";
    public static final String KEY_NUMBER = "mobile_number";
    private static final d INSTANCE = new d();
    private final Map<Long, Integer> pending = new ConcurrentHashMap<Long, Integer>();

    public static d a() {
        return INSTANCE;
    }

    public void a(Context context, Bundle extra) {
        if (extra == null) {
            return;
        }
        int sequence = extra.getInt(KEY_SEQUENCE);
        String number = extra.getString(KEY_NUMBER);
        int code = cn.jpush.android.t.d.c(number);
        if (code != 0) {
            result(context, sequence, code);
            return;
        }
        long rid = SequenceGenerator.nextSequence();
        pending.put(rid, sequence);
        JCoreHelper.sendRequest(context, ActionManager.JPUSH, 26, 1, rid, 20000L, PacketEncoder.encodeMessage(number));
    }

    /** The server's answer (or the timeout code) to request {@code rid}. */
    public void a(Context context, long rid, int code) {
        Integer sequence = pending.remove(rid);
        if (sequence != null) {
            result(context, sequence, code);
        }
    }

    private static void result(Context context, int sequence, int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEQUENCE, sequence);
        NotificationHelper.sendMessageReceiverBroadcast(context, 26, code, "", bundle);
    }
}
