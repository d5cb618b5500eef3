package cn.jiguang.wakeup;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Packets on the shared connection that belong to another app with the SDK (another uid): they are handed to that
 * app by a broadcast to its package, when the app is known ({@link #register}). Also counts failed requests.
 */
public final class WakeupManager {
    /** Broadcast action and extras of a forwarded packet. */
    public static final String ACTION_PACKET = "cn.jiguang.wakeup.PACKET";
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_DATA = "data";
    private static final WakeupManager INSTANCE = new WakeupManager();
    private final Map<Long, WakeConfig> apps = new HashMap<Long, WakeConfig>();
    private int retries;

    public static WakeupManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(long uid, String packageName) {
        WakeConfig config = new WakeConfig(this);
        config.name = packageName;
        config.timestamp = System.currentTimeMillis();
        apps.put(uid, config);
    }

    /** Forwards a packet for {@code uid}; returns whether an app took it. */
    public synchronized boolean handleResponse(Context context, long uid, byte[] bytes) {
        WakeConfig config = apps.get(uid);
        if (config == null || context == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_PACKET);
        intent.setPackage(config.name);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_DATA, bytes);
        context.sendBroadcast(intent);
        config.count++;
        config.time = System.currentTimeMillis();
        return true;
    }

    /** A request of the wake-up action timed out or failed. */
    public synchronized void onRetry(Context context, int errorCode) {
        retries++;
    }

    public synchronized int getRetries() {
        return retries;
    }
}
