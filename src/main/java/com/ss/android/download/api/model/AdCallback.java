package com.ss.android.download.api.model;

import org.json.JSONObject;

/**
 * The event tags and labels the host wants for an ad's download events.
 */
public class AdCallback {
    private String tag;
    private String secondaryTag;
    private String statusLabel;
    private String startLabel;
    private String resumeLabel;
    private String pauseLabel;
    private String retryLabel;
    private String failLabel;
    private boolean statusEventEnabled = true;
    private int confirmMode;
    private Object source;
    private Object eventData;
    private JSONObject reportParams;

    public String getTag() { return tag; }
    public AdCallback setTag(String tag) { this.tag = tag; return this; }
    public String getSecondaryTag() { return secondaryTag; }
    public AdCallback setSecondaryTag(String secondaryTag) { this.secondaryTag = secondaryTag; return this; }
    public String getStatusLabel() { return statusLabel; }
    public AdCallback setStatusLabel(String statusLabel) { this.statusLabel = statusLabel; return this; }
    public String getStartLabel() { return startLabel; }
    public AdCallback setStartLabel(String startLabel) { this.startLabel = startLabel; return this; }
    public String getResumeLabel() { return resumeLabel; }
    public AdCallback setResumeLabel(String resumeLabel) { this.resumeLabel = resumeLabel; return this; }
    public String getPauseLabel() { return pauseLabel; }
    public AdCallback setPauseLabel(String pauseLabel) { this.pauseLabel = pauseLabel; return this; }
    public String getRetryLabel() { return retryLabel; }
    public AdCallback setRetryLabel(String retryLabel) { this.retryLabel = retryLabel; return this; }
    public String getFailLabel() { return failLabel; }
    public AdCallback setFailLabel(String failLabel) { this.failLabel = failLabel; return this; }
    public boolean isStatusEventEnabled() { return statusEventEnabled; }
    public AdCallback setStatusEventEnabled(boolean enabled) { this.statusEventEnabled = enabled; return this; }
    public int getConfirmMode() { return confirmMode; }
    public AdCallback setConfirmMode(int confirmMode) { this.confirmMode = confirmMode; return this; }
    public Object getSource() { return source; }
    public AdCallback setSource(Object source) { this.source = source; return this; }
    public Object getEventData() { return eventData; }
    public AdCallback setEventData(Object eventData) { this.eventData = eventData; return this; }
    public JSONObject getReportParams() { return reportParams; }
    public AdCallback setReportParams(JSONObject reportParams) { this.reportParams = reportParams; return this; }
}
