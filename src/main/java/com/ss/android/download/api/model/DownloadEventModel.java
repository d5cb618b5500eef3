package com.ss.android.download.api.model;

import org.json.JSONObject;

/**
 * One download or ad event handed to the host's DownloadEventLogger.
 */
public class DownloadEventModel {
    private String tag;
    private String label;
    private String adFlag;
    private long adId;
    private String logData;
    private long eventId;
    private Object source;
    private int modelType;
    private JSONObject extJson;
    private Object eventData;
    private int version;
    private JSONObject reportParams;

    public String getTag() { return tag; }
    public String getLabel() { return label; }
    public String getAdFlag() { return adFlag; }
    public long getAdId() { return adId; }
    public String getLogData() { return logData; }
    public long getEventId() { return eventId; }
    public Object getSource() { return source; }
    public int getModelType() { return modelType; }
    public JSONObject getExtJson() { return extJson; }
    public Object getEventData() { return eventData; }
    public int getVersion() { return version; }
    public JSONObject getReportParams() { return reportParams; }

    public boolean isV3() {
        return version >= 3;
    }

    @Override
    public String toString() {
        return tag + " " + label + " " + extJson;
    }

    public static class Builder {
        private final DownloadEventModel model = new DownloadEventModel();

        public Builder setTag(String tag) { model.tag = tag; return this; }
        public Builder setLabel(String label) { model.label = label; return this; }
        public Builder setAdFlag(String adFlag) { model.adFlag = adFlag; return this; }
        public Builder setAdId(long adId) { model.adId = adId; return this; }
        public Builder setLogData(String logData) { model.logData = logData; return this; }
        public Builder setEventId(long eventId) { model.eventId = eventId; return this; }
        public Builder setSource(Object source) { model.source = source; return this; }
        public Builder setModelType(int modelType) { model.modelType = modelType; return this; }
        public Builder setExtraJson(JSONObject extJson) { model.extJson = extJson; return this; }
        public Builder setEventData(Object eventData) { model.eventData = eventData; return this; }
        public Builder setVersion(int version) { model.version = version; return this; }
        public Builder setReportParams(JSONObject reportParams) { model.reportParams = reportParams; return this; }

        public DownloadEventModel build() {
            return model;
        }
    }
}
