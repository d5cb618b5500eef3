package com.bytedance.embedapplog.scheduler;

import android.content.Context;

import com.bytedance.embedapplog.database.CompressedBatch;
import com.bytedance.embedapplog.database.EventDatabase;
import com.bytedance.embedapplog.database.GenericEvent;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.network.NetworkClient2;
import com.bytedance.embedapplog.network.UrlBuilder;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

class SessionState extends BaseTask {

    private final EventDatabase database;
    private final ConfigStore config;
    private final HeaderUtils headerUtils;
    private long lastRunTime;
    private long lastSyncTime;

    SessionState(Context ctx, EventDatabase database, ConfigStore config, HeaderUtils headerUtils) {
        super(ctx);
        this.database = database;
        this.config = config;
        this.headerUtils = headerUtils;
    }

    @Override
    long getNextRunTime() {
        long realtime = config.getRealtimeInterval();
        if (realtime > 60000 || realtime <= 0) {
            realtime = 60000;
        }
        retryIntervals[0] = realtime;
        return lastRunTime + realtime;
    }

    private static final long[] retryIntervals = {60000};

    @Override
    long[] getRetryIntervals() {
        return retryIntervals;
    }

    @Override
    public boolean execute() {
        if (System.currentTimeMillis() > lastSyncTime + config.getRealtimeInterval()) {
            JSONObject header = headerUtils.getReadyHeader();
            SessionManager sessionManager = EventDispatcher.getSessionManager();
            if (sessionManager != null && header != null) {
                GenericEvent current = sessionManager.getCurrent();
                if (current != null) {
                    database.saveEvent(header, current, sessionManager.isActive());
                    lastSyncTime = System.currentTimeMillis();
                }
            }
        }
        ArrayList<CompressedBatch> sessions = database.loadAllEvents();
        ArrayList<CompressedBatch> successList = new ArrayList<>(sessions.size());
        ArrayList<CompressedBatch> failedList = new ArrayList<>(sessions.size());
        database.reportStats(context, headerUtils.getHeaderWithRegisterId());
        database.reportDropped(context);
        String[] urls = UrlBuilder.buildSendHeadersUrls(context, headerUtils.getHeaderWithRegisterId());
        String reportBody;
        for (CompressedBatch tmp : sessions) {
            int resp = NetworkClient2.fetchConfig(urls, tmp.data, config);
            if (resp == 200) {
                successList.add(tmp);
            } else {
                tmp.sequence = resp;
                failedList.add(tmp);
            }
        }
        if (successList.size() > 0 || failedList.size() > 0) {
            database.persistSessions(successList, failedList);
        }
        reportBody = getName() + successList.size() + " " + sessions.size();
        Logger2.info(reportBody, null);
        if (successList.size() == sessions.size()) {
            lastRunTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    @Override
    String getName() {
        return StringFog.decrypt("Sg==");
    }

    @Override
    boolean requiresNetwork() {
        return true;
    }
}
