package com.eldedor.android.mediation.api;

/** Persistent settings of the mediation layer (function config cache, request counters, policy). */
public interface IMaterialSettings {
    String getFunctionConfig(int functionType);

    void setFunctionConfig(int functionType, String config);

    String getBackupFunctionConfig(int functionType);

    int getFunctionConfigErrorCode(int functionType);

    void setFunctionConfigErrorCode(int functionType, int errorCode);

    int getFunctionConfigRequestTimes(int functionType);

    void setFunctionConfigRequestTimes(int functionType, int times);

    long getFunctionConfigLastRequestTime(int functionType);

    void setFunctionConfigLastRequestTime(int functionType, long time);

    long getFunctionConfigUpdateTime(int functionType);

    void setFunctionConfigUpdateTime(int functionType, long time);

    String getCommonResConfig();

    void setCommonResConfig(String config);

    String getPolicy();

    void setPolicy(String policy);
}
