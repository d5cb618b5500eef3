package com.bytedance.embedapplog.header;

import com.bytedance.embedapplog.database.BaseEvent;
import com.bytedance.embedapplog.database.EventRecord;
import com.bytedance.embedapplog.database.PageEvent;
import com.bytedance.embedapplog.database.TaggedEvent;
import com.bytedance.embedapplog.scheduler.EventDispatcher;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;

public class EventCache {
    private static final LinkedList<BaseEvent> events = new LinkedList<>();
    private static final LinkedList<BaseEvent> overflow = new LinkedList<>();

    public static void add(BaseEvent event) {
        synchronized (events) {
            if (events.size() > 200) {
                BaseEvent oldest = events.poll();
                Logger2.warn(StringFog.decrypt(""), null);
                overflow.add(oldest);
            }
            events.add(event);
        }
    }

    public static void drain() {
        LinkedList<BaseEvent> pending = new LinkedList<>();
        LinkedList<BaseEvent> flushed = new LinkedList<>();
        synchronized (events) {
            pending.addAll(events);
            flushed.addAll(overflow);
            events.clear();
            overflow.clear();
        }
        while (!pending.isEmpty()) {
            BaseEvent event = pending.poll();
            EventDispatcher.addEvent(event);
        }
        while (!flushed.isEmpty()) {
            BaseEvent event = flushed.poll();
            EventRecord summary = null;
            if (event instanceof EventRecord) {
                summary = (EventRecord) event;
            } else if (event instanceof TaggedEvent) {
                TaggedEvent tagged = (TaggedEvent) event;
                String summaryName = tagged.getCategory() + tagged.getLabel();
                summary = new EventRecord(summaryName, StringFog.decrypt(""), 1);
            } else if (event instanceof PageEvent) {
                PageEvent page = (PageEvent) event;
                summary = new EventRecord(page.getSessionKey(), StringFog.decrypt(""), 1);
            }
            EventDispatcher.addEvent(summary);
        }
    }
}
