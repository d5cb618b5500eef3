package cn.jpush.android.tagalias;

import android.content.Context;
import android.content.IntentFilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.android.api.CallBackParams;

/** The app's tag/alias requests waiting for their result, by sequence. */
final class TagAliasCallbackManager {
    private static final TagAliasCallbackManager INSTANCE = new TagAliasCallbackManager();
    private final Map<Long, CallBackParams> pending = new ConcurrentHashMap<Long, CallBackParams>();
    private boolean registered;

    static TagAliasCallbackManager getInstance() {
        return INSTANCE;
    }

    void addCallBackParams(Context context, long sequence, CallBackParams params) {
        pending.put(sequence, params);
    }

    CallBackParams remove(long sequence) {
        return pending.remove(sequence);
    }

    /** Listens for the legacy (protocol 0) results, broadcast in the app's package category; a result ends its request. */
    synchronized void registerReceiver(Context context) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addCategory(context.getPackageName());
        context.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, android.content.Intent intent) {
                // the result carries its request's sequence as a long extra
                android.os.Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof Long) {
                        pending.remove(value);
                    }
                }
            }
        }, filter);
        registered = true;
    }
}
