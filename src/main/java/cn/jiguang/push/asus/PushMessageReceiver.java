package cn.jiguang.push.asus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's receiver of messages from the ASUS push service: it extends this class, declares it in its manifest
 * and gets each message in {@link #onMessage}.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onMessage(Context context, long rid, String cmd, String message);
}
