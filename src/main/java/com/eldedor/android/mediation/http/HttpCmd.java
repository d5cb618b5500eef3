package com.eldedor.android.mediation.http;

import com.eldedor.android.mediation.MediationConfig;

/**
 * The config server's endpoints. The server address is a setting: the system property "mediation.host"
 * (for example http://127.0.0.1:8080), else MediationConfig.DEFAULT_HOST.
 */
public enum HttpCmd {
    GET_FUNCTION_CONFIG("/function/config"),
    GET_COMMONRES_CONFIG("/commonres/config"),
    GET_COMMONRES_EVENT("/commonres/event"),
    GET_MEDIATION_CONFIG("/mediation/config"),
    GET_POLICY("/policy");

    public static final String HOST_PROPERTY = "mediation.host";

    private final String path;

    HttpCmd(String path) {
        this.path = path;
    }

    public static String getHost() {
        return System.getProperty(HOST_PROPERTY, MediationConfig.DEFAULT_HOST);
    }

    public String getUrl() {
        String host = getHost();
        return host == null ? null : host + path;
    }
}
