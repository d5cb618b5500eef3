package com.daltedex.metis.sampling;

import com.daltedex.metis.util.SPHelper;
import com.valdevan.games.free.merge.building.android.StringFog;

public class SamplingSettings implements ISamplingSettings {
    private static final String PREFERENCE_FILE_NAME = StringFog.decrypt("");
    private static final String KEY_LAST_UPLOAD_TIME = StringFog.decrypt("");
    private static final String KEY_SAMPLING_RATIO_LIST_INFO = StringFog.decrypt("");
    private static final String KEY_DEFAULT_RATIO = StringFog.decrypt("");
    public static float DEFAULT_RATIO = 0.0001f;

    private static SamplingSettings sInstance;

    private SPHelper mPreferenceHelper;

    public static SamplingSettings getInstance() {
        if (sInstance == null) {
            synchronized (SamplingSettings.class) {
                if (sInstance == null) {
                    sInstance = new SamplingSettings();
                }
            }
        }
        return sInstance;
    }

    private SamplingSettings() {
        mPreferenceHelper = new SPHelper(PREFERENCE_FILE_NAME);
    }

    @Override
    public long getLastUploadTime(String tu) {
        return mPreferenceHelper.getLong(keyLastUploadTime(tu), 0);
    }

    @Override
    public void setLastUploadTime(String tu, long n) {
        mPreferenceHelper.setLong(keyLastUploadTime(tu), n);
    }

    @Override
    public float getDefaultRatio() {
        return mPreferenceHelper.getFloat(KEY_DEFAULT_RATIO, DEFAULT_RATIO);
    }

    @Override
    public void setDefaultRatio(float n) {
        mPreferenceHelper.setFloat(KEY_DEFAULT_RATIO, n);
    }

    @Override
    public String getSamplingRatioListInfo() {
        return mPreferenceHelper.getString(KEY_SAMPLING_RATIO_LIST_INFO, "");
    }

    @Override
    public void setSamplingRatioListInfo(String info) {
        mPreferenceHelper.setString(KEY_SAMPLING_RATIO_LIST_INFO, info);
    }

    private String keyLastUploadTime(String tu) {
        return KEY_LAST_UPLOAD_TIME + tu;
    }

}
