package com.daltedex.lamech.push.upload;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.push.PushAnalyzeInfo;

import java.util.HashMap;
import java.util.Map;

/** One push status record; kept as JSON while it waits for its planned upload time. */
public class PushStatusUsageRequest {
    private String token;
    private String stage;
    private String status;
    private String info;
    private String pushId;
    private String group;
    private String channel;
    private long time;

    public PushStatusUsageRequest(PushStage stage, String status, String info, PushAnalyzeInfo analyzeInfo) {
        this.token = Lamech.getPlatform().getToken();
        this.stage = stage.name();
        this.status = status;
        this.info = info;
        if (analyzeInfo != null) {
            this.pushId = analyzeInfo.pushId;
            this.group = analyzeInfo.group;
            this.channel = analyzeInfo.channel;
        }
        this.time = System.currentTimeMillis();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The key the record is stored under until it is sent: one per push and stage. */
    public String toSimpleKey() {
        return pushId + "_" + stage + "_" + time;
    }

    public Map<String, Object> toUsageMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("stage", stage);
        map.put("status", status);
        map.put("info", info);
        map.put("push_id", pushId);
        map.put("group", group);
        map.put("channel", channel);
        map.put("time", time);
        return map;
    }
}
