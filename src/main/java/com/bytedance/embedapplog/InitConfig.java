package com.bytedance.embedapplog;

/** The host's app-log settings: app id, channel, versions, A/B values and what the log may read. */
public class InitConfig {
    private String aid;
    private String appName;
    private String channel;
    private String googleAid;
    private String language;
    private String region;
    private int versionCode;
    private String releaseBuild;
    private String abVersion;
    private String abClient;
    private String abGroup;
    private String abFeature;
    private String tweakedChannel;
    private String version;
    private String versionMinor;
    private int manifestVersionCode;
    private int updateVersionCode;
    private String aliyunUdid;
    private String ziJieCloudPkg;
    private String appImei;
    private boolean playEnable;
    private boolean imeiEnable;
    private ISensitiveInfoProvider sensitiveInfoProvider;
    /** 0 not known yet, 1 the main process, 2 another process. */
    private int process;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getGoogleAid() {
        return googleAid;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getReleaseBuild() {
        return releaseBuild;
    }

    public String getAbVersion() {
        return abVersion;
    }

    public String getAbClient() {
        return abClient;
    }

    public String getAbGroup() {
        return abGroup;
    }

    public String getAbFeature() {
        return abFeature;
    }

    public String getTweakedChannel() {
        return tweakedChannel;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionMinor() {
        return versionMinor;
    }

    public int getManifestVersionCode() {
        return manifestVersionCode;
    }

    public int getUpdateVersionCode() {
        return updateVersionCode;
    }

    public String getAliyunUdid() {
        return aliyunUdid;
    }

    public String getZiJieCloudPkg() {
        return ziJieCloudPkg;
    }

    public String getAppImei() {
        return appImei;
    }

    public boolean isPlayEnable() {
        return playEnable;
    }

    public boolean isImeiEnable() {
        return imeiEnable;
    }

    public ISensitiveInfoProvider getSensitiveInfoProvider() {
        return sensitiveInfoProvider;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(boolean mainProcess) {
        process = mainProcess ? 1 : 2;
    }
}
