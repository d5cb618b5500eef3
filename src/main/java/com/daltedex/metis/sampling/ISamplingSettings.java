package com.daltedex.metis.sampling;

public interface ISamplingSettings {
    long getLastUploadTime(String tu);

    void setLastUploadTime(String tu, long n);

    float getDefaultRatio();

    void setDefaultRatio(float n);

    String getSamplingRatioListInfo();

    void setSamplingRatioListInfo(String info);
}
