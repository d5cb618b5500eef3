package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The record kept for one ad download, from the click to the install: the ad's report fields, the
 * download it started and its state. Stored as JSON by DownloadStore.
 */
public class AdDownloadTask {
    public final AtomicBoolean eventSent = new AtomicBoolean(false);
    private long id;
    private boolean ad;
    private int downloadId;
    private long adId;
    private long eventId;
    private String adFlag;
    private String logData;
    private String tag;
    private String reportId;
    private String reportName;
    private String packageName;
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String baseDir;
    private long downloadMode;
    private int actionType = 1;
    private long clickTime;
    private long updateTime;
    private int recordType;
    private JSONObject extra;
    private JSONObject downloadJson;
    private JSONObject reportParams;
    private Object source;

    public AdDownloadTask() {
    }

    public AdDownloadTask(AdModel adModel, AdCallback callback, AdEventListener eventListener) {
        this(adModel, callback, eventListener, 0);
    }

    public AdDownloadTask(AdModel adModel, AdCallback callback, AdEventListener eventListener, int downloadId) {
        this.downloadId = downloadId;
        this.clickTime = System.currentTimeMillis();
        this.updateTime = clickTime;
        if (adModel != null) {
            id = adModel.getId();
            ad = adModel.isAd();
            adId = adModel.getAdId();
            eventId = adModel.getEventId();
            adFlag = adModel.getAdFlag();
            logData = adModel.getLogData();
            reportId = adModel.getReportId();
            reportName = adModel.getReportName();
            packageName = adModel.getPackageName();
            versionCode = adModel.getVersionCode();
            versionName = adModel.getVersionName();
            downloadUrl = adModel.getDownloadUrl();
            baseDir = adModel.getSavePath();
            downloadMode = adModel.getDownloadMode();
            extra = adModel.getExtra();
        }
        if (callback != null) {
            tag = callback.getTag();
            reportParams = callback.getReportParams();
            source = callback.getSource();
        }
    }

    public long getId() { return id; }
    public boolean isAd() { return ad; }
    public int getDownloadId() { return downloadId; }
    public long getAdId() { return adId; }
    public long getEventId() { return eventId; }
    public String getAdFlag() { return adFlag; }
    public String getLogData() { return logData; }
    public String getTag() { return tag; }
    public String getReportId() { return reportId; }
    public String getReportName() { return reportName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public int getVersionCode() { return versionCode; }
    public String getVersionName() { return versionName; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getBaseDir() { return baseDir; }
    public long getDownloadMode() { return downloadMode; }
    public void setDownloadMode(long downloadMode) { this.downloadMode = downloadMode; }
    public int getActionType() { return actionType; }
    public void setActionType(int actionType) { this.actionType = actionType; }
    public long getClickTime() { return clickTime; }
    public void setClickTime(long clickTime) { this.clickTime = clickTime; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    public int getRecordType() { return recordType; }
    public void setRecordType(int recordType) { this.recordType = recordType; }
    public JSONObject getExtra() { return extra; }
    public JSONObject getDownloadJson() { return downloadJson; }
    public void setDownloadJson(JSONObject downloadJson) { this.downloadJson = downloadJson; }
    public JSONObject getReportParams() { return reportParams; }
    public Object getSource() { return source; }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("ad", ad);
            json.put("download_id", downloadId);
            json.put("ad_id", adId);
            json.put("event_id", eventId);
            json.putOpt("ad_flag", adFlag);
            json.putOpt("log_data", logData);
            json.putOpt("tag", tag);
            json.putOpt("report_id", reportId);
            json.putOpt("report_name", reportName);
            json.putOpt("package_name", packageName);
            json.put("version_code", versionCode);
            json.putOpt("version_name", versionName);
            json.putOpt("download_url", downloadUrl);
            json.putOpt("base_dir", baseDir);
            json.put("download_mode", downloadMode);
            json.put("action_type", actionType);
            json.put("click_time", clickTime);
            json.put("update_time", updateTime);
            json.put("record_type", recordType);
            json.put("event_sent", eventSent.get());
            json.putOpt("extra", extra);
            json.putOpt("download_json", downloadJson);
            json.putOpt("report_params", reportParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static AdDownloadTask fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdDownloadTask task = new AdDownloadTask();
        task.id = json.optLong("id");
        task.ad = json.optBoolean("ad");
        task.downloadId = json.optInt("download_id");
        task.adId = json.optLong("ad_id");
        task.eventId = json.optLong("event_id");
        task.adFlag = json.optString("ad_flag", null);
        task.logData = json.optString("log_data", null);
        task.tag = json.optString("tag", null);
        task.reportId = json.optString("report_id", null);
        task.reportName = json.optString("report_name", null);
        task.packageName = json.optString("package_name", null);
        task.versionCode = json.optInt("version_code");
        task.versionName = json.optString("version_name", null);
        task.downloadUrl = json.optString("download_url", null);
        task.baseDir = json.optString("base_dir", null);
        task.downloadMode = json.optLong("download_mode");
        task.actionType = json.optInt("action_type", 1);
        task.clickTime = json.optLong("click_time");
        task.updateTime = json.optLong("update_time");
        task.recordType = json.optInt("record_type");
        task.eventSent.set(json.optBoolean("event_sent"));
        task.extra = json.optJSONObject("extra");
        task.downloadJson = json.optJSONObject("download_json");
        task.reportParams = json.optJSONObject("report_params");
        return task;
    }
}
