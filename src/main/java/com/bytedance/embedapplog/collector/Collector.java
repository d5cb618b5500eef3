package com.bytedance.embedapplog.collector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.embedapplog.scheduler.EventDispatcher;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Receives the events that the app's other processes broadcast (as JSON strings, under the extra name the dispatcher uses) and queues them in the
 * main process's dispatcher. Declared in the manifest.
 */
public class Collector extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String[] events = intent.getStringArrayExtra(StringFog.decrypt(""));
        if (events != null && events.length > 0) {
            EventDispatcher.enqueueEvents(events);
        }
    }
}
