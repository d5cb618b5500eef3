package com.android.utils.carrack.api;

import android.app.NotificationChannel;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * What the host app tells the Carrack mediation SDK: servers, identity, switches and where usage goes.
 */
public interface ICarrackAssist {
    boolean debugMode();

    String getServerRegion();

    String getServerUrl();

    String getDVCServerUrl();

    boolean tkOn();

    boolean isPremium();

    String getToken();

    String getAppId();

    int getVersion();

    String getChannelCode();

    String getRecommendChannelCode();

    void initializeUsage(Context context);

    void recordData(String id, String content);

    void recordData(String id, int contentI);

    void recordData(String id, boolean contentB);

    void recordData(String id, Map<String, Object> content);

    void recordFirebase(String id, Map<String, Object> content);

    boolean foregroundAppSense();

    IDefaultSwitches getDefaultSwitches();

    String getEditorPackageName();

    String getForegroundApp();

    String getInputType();

    boolean optionalUsageEnabled();

    void recordRainbowData(String id, Map<String, Object> content);

    boolean canUploadInfo();

    IUserSwitches getUserSwitches();

    int getAppLabelRes();

    NotificationChannel getNotificationChannel();

    String getIdentifier(Context context);

    String getOAID();

    boolean riskSwitchControlFunctionEnabled();

    HashMap<Integer, String> getBackupMediationConfigs();

    HashMap<Integer, String> getBackupFunctionConfigs();
}
