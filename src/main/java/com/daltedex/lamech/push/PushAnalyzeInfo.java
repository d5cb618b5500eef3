package com.daltedex.lamech.push;

/** Where a received push came from, reported with its status. */
public class PushAnalyzeInfo {
    public String pushId;
    public String group;
    public String channel;

    public PushAnalyzeInfo(String pushId, String group, String channel) {
        this.pushId = pushId;
        this.group = group;
        this.channel = channel;
    }
}
