package com.bytedance.tea.crash.model;

import org.json.JSONObject;

/** A crash report kept in a file until it is sent: its kind, data, tag and whether it appends. */
public class CrashRecord {
    private String type;
    private JSONObject data;
    private String crashTag;
    private boolean append;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getCrashTag() {
        return crashTag;
    }

    public void setCrashTag(String crashTag) {
        this.crashTag = crashTag;
    }

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }
}
