package com.bytedance.embedapplog.util;

/**
 * The app log's server addresses: one collector host gives the register, active, settings, A/B config,
 * event-upload and success-rate addresses. The host is the setting {@link #HOST_PROPERTY} (System property;
 * runs and tests point it at the collector stand-in on this machine).
 */
public class UriConfig {
    public static final String HOST_PROPERTY = "embedapplog.host";

    private final String registerUri;
    private final String activeUri;
    private final String settingUri;
    private final String abConfigUri;
    private final String[] sendHeadersUris;
    private final String succRateUri;

    private UriConfig(String host) {
        registerUri = host + "/service/2/device_register/";
        activeUri = host + "/service/2/app_alert_check/";
        settingUri = host + "/service/2/log_settings/";
        abConfigUri = host + "/service/2/abtest_config/";
        sendHeadersUris = new String[]{host + "/service/2/app_log/"};
        succRateUri = host + "/service/2/app_log_exception/";
    }

    /** type is the region of the servers; all regions use the one configured host. */
    public static UriConfig creatUriConfig(int type) {
        return new UriConfig(System.getProperty(HOST_PROPERTY, ""));
    }

    public String getRegisterUri() {
        return registerUri;
    }

    public String getActiveUri() {
        return activeUri;
    }

    public String getSettingUri() {
        return settingUri;
    }

    public String getABConfigUri() {
        return abConfigUri;
    }

    public String[] getSendHeadersUris() {
        return sendHeadersUris;
    }

    public String getSuccRateUri() {
        return succRateUri;
    }
}
