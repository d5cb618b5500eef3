package com.ss.android.download.api.model;

import org.json.JSONObject;

import java.util.Map;

/**
 * The ad app that an ad click downloads or opens: its download URL, package, version and report fields.
 * Setters return the model so callers can build it in one chain.
 */
public class AdModel {
    private long id;
    private long adId;
    private long eventId;
    private boolean ad = true;
    private int modelType;
    private String adFlag;
    private String logData;
    private String reportId;
    private String reportName;
    private String name;
    private String fileName;
    private String packageName;
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String filePath;
    private String savePath;
    private String iconUrl;
    private String format;
    private String extraInfo;
    private Object extraObject;
    private long fileSize;
    private int chunkCount;
    private long downloadMode;
    private boolean showToast = true;
    private boolean showNotification = true;
    private boolean onlyWifi;
    private boolean autoInstall = true;
    private Map<String, String> headers;
    private JSONObject extra;
    private JSONObject downloadSettings;
    private JSONObject permissionInfo;
    private DeepLink deepLink;
    private AdEventListener controller;

    public long getId() { return id; }
    public AdModel setId(long id) { this.id = id; return this; }
    public long getAdId() { return adId; }
    public AdModel setAdId(long adId) { this.adId = adId; return this; }
    public long getEventId() { return eventId; }
    public AdModel setEventId(long eventId) { this.eventId = eventId; return this; }
    public boolean isAd() { return ad; }
    public AdModel setAd(boolean ad) { this.ad = ad; return this; }
    public int getModelType() { return modelType; }
    public AdModel setModelType(int modelType) { this.modelType = modelType; return this; }
    public String getAdFlag() { return adFlag; }
    public AdModel setAdFlag(String adFlag) { this.adFlag = adFlag; return this; }
    public String getLogData() { return logData; }
    public AdModel setLogData(String logData) { this.logData = logData; return this; }
    public String getReportId() { return reportId; }
    public AdModel setReportId(String reportId) { this.reportId = reportId; return this; }
    public String getReportName() { return reportName; }
    public AdModel setReportName(String reportName) { this.reportName = reportName; return this; }
    public String getName() { return name; }
    public AdModel setName(String name) { this.name = name; return this; }
    public String getFileName() { return fileName; }
    public AdModel setFileName(String fileName) { this.fileName = fileName; return this; }
    public String getPackageName() { return packageName; }
    public AdModel setPackageName(String packageName) { this.packageName = packageName; return this; }
    public int getVersionCode() { return versionCode; }
    public AdModel setVersionCode(int versionCode) { this.versionCode = versionCode; return this; }
    public String getVersionName() { return versionName; }
    public AdModel setVersionName(String versionName) { this.versionName = versionName; return this; }
    public String getDownloadUrl() { return downloadUrl; }
    public AdModel setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; return this; }
    public String getFilePath() { return filePath; }
    public AdModel setFilePath(String filePath) { this.filePath = filePath; return this; }
    public String getSavePath() { return savePath; }
    public AdModel setSavePath(String savePath) { this.savePath = savePath; return this; }
    public String getIconUrl() { return iconUrl; }
    public AdModel setIconUrl(String iconUrl) { this.iconUrl = iconUrl; return this; }
    public String getFormat() { return format; }
    public AdModel setFormat(String format) { this.format = format; return this; }
    public String getExtraInfo() { return extraInfo; }
    public AdModel setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; return this; }
    public Object getExtraObject() { return extraObject; }
    public AdModel setExtraObject(Object extraObject) { this.extraObject = extraObject; return this; }
    public long getFileSize() { return fileSize; }
    public AdModel setFileSize(long fileSize) { this.fileSize = fileSize; return this; }
    public int getChunkCount() { return chunkCount; }
    public AdModel setChunkCount(int chunkCount) { this.chunkCount = chunkCount; return this; }
    public long getDownloadMode() { return downloadMode; }
    public AdModel setDownloadMode(long downloadMode) { this.downloadMode = downloadMode; return this; }
    public boolean isShowToast() { return showToast; }
    public AdModel setShowToast(boolean showToast) { this.showToast = showToast; return this; }
    public boolean isShowNotification() { return showNotification; }
    public AdModel setShowNotification(boolean showNotification) { this.showNotification = showNotification; return this; }
    public boolean isOnlyWifi() { return onlyWifi; }
    public AdModel setOnlyWifi(boolean onlyWifi) { this.onlyWifi = onlyWifi; return this; }
    public boolean isAutoInstall() { return autoInstall; }
    public AdModel setAutoInstall(boolean autoInstall) { this.autoInstall = autoInstall; return this; }
    public Map<String, String> getHeaders() { return headers; }
    public AdModel setHeaders(Map<String, String> headers) { this.headers = headers; return this; }
    public JSONObject getExtra() { return extra; }
    public AdModel setExtra(JSONObject extra) { this.extra = extra; return this; }
    public JSONObject getDownloadSettings() { return downloadSettings; }
    public AdModel setDownloadSettings(JSONObject downloadSettings) { this.downloadSettings = downloadSettings; return this; }
    public JSONObject getPermissionInfo() { return permissionInfo; }
    public AdModel setPermissionInfo(JSONObject permissionInfo) { this.permissionInfo = permissionInfo; return this; }
    public DeepLink getDeepLink() { return deepLink; }
    public DeepLink getDownloadModel() { return deepLink; }
    public AdModel setDeepLink(DeepLink deepLink) { this.deepLink = deepLink; return this; }
    public AdEventListener getController() { return controller; }
    public AdModel setController(AdEventListener controller) { this.controller = controller; return this; }
}
