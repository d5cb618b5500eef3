package com.bytedance.embedapplog.scheduler;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.database.BaseEvent;
import com.bytedance.embedapplog.database.GenericEvent;
import com.bytedance.embedapplog.database.SessionRecord;
import com.bytedance.embedapplog.database.TerminateRecord;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

public class SessionManager {

    private final ConfigStore config;
    private final HeaderUtils headerUtils;

    SessionManager(HeaderUtils headerUtils, ConfigStore config) {
        this.headerUtils = headerUtils;
        this.config = config;
    }

    static class TerminateMarker extends TerminateRecord {
        private TerminateMarker() {
        }
    }

    private long startTime = -1;
    private long sessionEndTime;
    private SessionRecord plainSession;
    private SessionRecord separatorSession;
    private volatile boolean active;
    private GenericEvent currentEvent;

    synchronized GenericEvent getCurrent() {
        return currentEvent;
    }

    private int sessionIndex;

    public boolean isActive() {
        return active;
    }

    synchronized Bundle buildTimerBundle(long now, long idleThreshold) {
        if (config.isPlayEnable() && isIdle() && now - lastSentTime > idleThreshold) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringFog.decrypt(""), dailyCount);
            bundle.putInt(StringFog.decrypt(""), ++sessionIndex);
            bundle.putLong(StringFog.decrypt(""), (now - lastSentTime) / 1000L);
            bundle.putString(StringFog.decrypt(""), BaseEvent.formatTime(startTime));
            lastSentTime = now;
            return bundle;
        }
        return null;
    }

    boolean isIdle() {
        return isActive() && sessionEndTime == 0;
    }

    private synchronized void startSession(BaseEvent p, ArrayList<BaseEvent> list, boolean active) {
        long createTime;
        if (p instanceof TerminateMarker) {
            createTime = -1;
        } else {
            createTime = p.createTime;
        }
        sessionId = UUID.randomUUID().toString();
        sequence = config.getMinInterval();
        startTime = createTime;
        this.active = active;
        this.sessionEndTime = 0;
        if (Logger2.sEnable) {
            Logger2.log(StringFog.decrypt("") + sessionId + StringFog.decrypt("") + active + StringFog.decrypt("") + p, null);
        }
        if (active) {
            Calendar cal = Calendar.getInstance();
            String today = "" + cal.get(Calendar.YEAR) + cal.get(Calendar.MONTH) + cal.get(Calendar.DATE);
            if (TextUtils.isEmpty(dayKey)) {
                dayKey = config.getUdid();
                dailyCount = config.getUdidCount();
            }
            if (!today.equals(dayKey)) {
                dayKey = today;
                dailyCount = 1;
            } else {
                dailyCount++;
            }
            config.saveUdid(today, dailyCount);
            sessionIndex = 0;
        }
        if (createTime != -1) {
            GenericEvent events = new GenericEvent();
            events.sessionId = sessionId;
            events.localId = nextEventId(config);
            events.createTime = startTime;
            events.label = headerUtils.getLabel();
            events.count = headerUtils.getCount();
            if (config.isAbEnabled()) {
                events.extra = AppLog.getAbConfigVersion();
                events.extraJson = AppLog.getAbSDKVersion();
            }
            list.add(events);
            currentEvent = events;
            if (Logger2.sEnable) {
                Logger2.log(StringFog.decrypt("") + events.sessionId + StringFog.decrypt("") + active, null);
            }
        }
    }

    public static boolean isUnsetRecord(BaseEvent p) {
        if (p instanceof SessionRecord) {
            return ((SessionRecord) p).isUnset();
        }
        return false;
    }

    boolean process(BaseEvent p, ArrayList<BaseEvent> list) {
        boolean isSessionRecord = p instanceof SessionRecord;
        boolean isUnset = isUnsetRecord(p);
        boolean didStartSession = true;

        if (startTime == -1) {
            startSession(p, list, isUnsetRecord(p));
        } else if (!active && isUnset) {
            startSession(p, list, true);
        } else if (sessionEndTime != 0 && p.createTime > sessionEndTime + config.getBatchInterval()) {
            startSession(p, list, isUnset);
        } else if (startTime > p.createTime + 7200000L) {
            startSession(p, list, isUnset);
        } else {
            didStartSession = false;
        }

        if (isSessionRecord) {
            SessionRecord sessionMeta = (SessionRecord) p;
            if (sessionMeta.isUnset()) {
                lastSentTime = p.createTime;
                sessionEndTime = 0;
                list.add(p);
                if (TextUtils.isEmpty(sessionMeta.eventName)) {
                    if (plainSession != null && sessionMeta.createTime - plainSession.createTime - plainSession.duration < 500) {
                        sessionMeta.eventName = plainSession.sessionId2;
                    } else if (separatorSession != null
                            && sessionMeta.createTime - separatorSession.createTime - separatorSession.duration < 500) {
                        sessionMeta.eventName = separatorSession.sessionId2;
                    }
                }
            } else {
                Bundle timer = buildTimerBundle(p.createTime, 0);
                if (timer != null) {
                    AppLog.onEventV3(StringFog.decrypt(""), timer);
                }
                lastSentTime = 0;
                sessionEndTime = sessionMeta.createTime;
                list.add(p);
                if (sessionMeta.containsSeparator()) {
                    separatorSession = sessionMeta;
                } else {
                    plainSession = sessionMeta;
                    separatorSession = null;
                }
            }
        } else {
            if (!(p instanceof SessionManager.TerminateMarker)) {
                list.add(p);
            }
        }
        fillHeader(p);
        return didStartSession;
    }

    public void fillHeader(BaseEvent p) {
        if (p == null) {
            return;
        }
        p.userId = headerUtils.getUserId();
        p.sessionId = sessionId;
        p.localId = nextEventId(config);
        if (config.isAbEnabled()) {
            p.extra = AppLog.getAbConfigVersion();
            p.extraJson = AppLog.getAbSDKVersion();
        }
    }

    private int dailyCount;
    private String dayKey;

    private static long sequence;
    private static TerminateMarker terminateMarker;
    String sessionId;
    private long lastSentTime;

    public static long nextEventId(ConfigStore config) {
        sequence++;
        if (sequence % (long) 1000 == 0) {
            config.setTimeout(sequence + (long) 1000);
        }
        return sequence;
    }

    static TerminateMarker getTerminateMarker() {
        if (terminateMarker == null) {
            terminateMarker = new TerminateMarker();
        }
        terminateMarker.createTime = System.currentTimeMillis();
        return terminateMarker;
    }
}
