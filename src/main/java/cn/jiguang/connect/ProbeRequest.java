package cn.jiguang.connect;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * One attempt to reach the push server: its context, the address family strategy (see AddressPool.nextAddress),
 * the server list it fetched and the probe errors met on the way.
 */
public final class ProbeRequest {
    public final Context context;
    private final int addressMode;
    public final List<String> errors = new ArrayList<String>();

    private ProbeRequest(Context context, int addressMode) {
        this.context = context;
        this.addressMode = addressMode;
    }

    public static ProbeRequest create(Context context) {
        return new ProbeRequest(context.getApplicationContext() != null ? context.getApplicationContext() : context, cn.jiguang.am.c.a_4);
    }

    public int getAddressMode() {
        return addressMode;
    }

    public int getHostOffset() {
        return addressMode;
    }

    /** Applies the config string that came with a server list (see cn.jiguang.ai.a). */
    public void applyConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            cn.jiguang.ai.a.a(context, config);
        }
    }

    /** Fetches the server list, waiting at most {@code timeoutMs}; null when none came. */
    public ServerListResult getServerList(long timeoutMs) {
        FutureTask<Object> task = new FutureTask<Object>(new ConnectTask(this));
        Thread thread = new Thread(task, "ServerList");
        thread.setDaemon(true);
        thread.start();
        try {
            Object result = task.get(timeoutMs, TimeUnit.MILLISECONDS);
            return result instanceof ServerListResult ? (ServerListResult) result : null;
        } catch (Throwable th) {
            task.cancel(true);
            return null;
        }
    }

    public synchronized void recordError(int type, String host, int port, long time, long consumeMs, int status) {
        errors.add(type + "," + host + ":" + port + "," + time + "," + consumeMs + "," + status);
    }
}
