package com.daltedex.metis.sampling;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.daltedex.metis.Metis;
import com.daltedex.metis.capture.BitMapUtil;
import com.daltedex.metis.net.HttpHelper;
import com.daltedex.metis.net.IUploadCallback;
import com.daltedex.metis.net.module.RatioListItemBean;
import com.daltedex.metis.util.MetisLogger;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Collector implements ICollector {
    public static final String TAG = Collector.class.getSimpleName();
    public static final int MIN_UPLOAD_INTERVAL = 24 * 60 * 60 * 1000; // 1 day

    private String mTu;
    private String mPlacementId;
    private String mPlatform;
    private String mType;
    private String mBitmapStr;
    private float mRatio = SamplingSettings.getInstance().getDefaultRatio();
    private String mUuid = UUID.randomUUID().toString().replace(StringFog.decrypt(""), "").toUpperCase();

    @Override
    public void collect() {
        BitMapUtil.Error = null;
        recordSamplingData(StringFog.decrypt(""), null);
        if (unlucky()) {
            return;
        }
        recordSamplingData(StringFog.decrypt(""), null);
        if (!isIntervalValid()) {
            return;
        }
        recordSamplingData(StringFog.decrypt(""), null);
        Activity activity = Metis.getInstance().getCurrentActivity();
        Bitmap bitmap = BitMapUtil.getScreenshotBitmapFromActivity(activity);
        try {
            mBitmapStr = BitMapUtil.bitmapToBase64(bitmap);
            JSONObject extras = new JSONObject();
            extras.put(StringFog.decrypt(""), Metis.mListener.getAppName());
            extras.put(StringFog.decrypt(""), Metis.mListener.getPackageName());
            extras.put(StringFog.decrypt(""), Metis.mListener.getVersionName());
            extras.put(StringFog.decrypt(""), mUuid);
            extras.put(StringFog.decrypt(""), mTu);
            extras.put(StringFog.decrypt(""), mPlacementId);
            extras.put(StringFog.decrypt(""), mPlatform);
            extras.put(StringFog.decrypt(""), mType);
            extras.put(StringFog.decrypt(""), mBitmapStr);
            extras.put(StringFog.decrypt(""), mRatio);
            extras.put(StringFog.decrypt(""), MetisLogger.isDebug());
            extras.put(StringFog.decrypt(""), StringFog.decrypt(""));
            doCollect(extras);
        } catch (JSONException e) {
            MetisLogger.d(TAG, StringFog.decrypt("") + e.getMessage());
        }
    }

    @Override
    public boolean unlucky() {
        MetisLogger.d(TAG, StringFog.decrypt("") + mRatio);
        try {
            String samplingRatioListInfo = SamplingSettings.getInstance().getSamplingRatioListInfo();
            if (!TextUtils.isEmpty(samplingRatioListInfo)) {
                Type type = new TypeToken<ArrayList<RatioListItemBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<RatioListItemBean> ratioDataLists = gson.fromJson(samplingRatioListInfo, type);
                if (ratioDataLists != null && ratioDataLists.size() > 0) {
                    for (RatioListItemBean ratioListItemBean : ratioDataLists) {
                        MetisLogger.d(TAG, StringFog.decrypt("") + ratioListItemBean.tu + StringFog.decrypt("") + ratioListItemBean.ratio);
                        if (ratioListItemBean.tu != null
                                && ratioListItemBean.tu.equals(mTu)
                                && ratioListItemBean.ratio >= 0
                                && ratioListItemBean.ratio <= 1) {
                            MetisLogger.d(TAG, StringFog.decrypt("") + ratioListItemBean.tu + StringFog.decrypt("") + ratioListItemBean.ratio);
                            mRatio = ratioListItemBean.ratio;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // malformed ratio list: keep the current ratio
        }
        float f = new Random().nextFloat();
        if (MetisLogger.isDebug()) {
            mRatio = 1;
            MetisLogger.d(TAG, StringFog.decrypt(""));
        }
        boolean unlucky = f > mRatio;
        MetisLogger.d(TAG, String.format(StringFog.decrypt(""), f, mRatio, unlucky));
        return unlucky;
    }

    @Override
    public boolean isIntervalValid() {
        long current = System.currentTimeMillis();
        if (current - SamplingSettings.getInstance().getLastUploadTime(mTu) > MIN_UPLOAD_INTERVAL) {
            SamplingSettings.getInstance().setLastUploadTime(mTu, current);
            return true;
        }

        MetisLogger.d(TAG, StringFog.decrypt("") + mTu + StringFog.decrypt(""));
        return false;
    }

    private void doCollect(JSONObject extras) {
        if (BitMapUtil.Error != null) {
            MetisLogger.d(TAG, StringFog.decrypt("") + BitMapUtil.Error);
        }
        recordSamplingData(StringFog.decrypt(""), null);
        HttpHelper.postSamplingData(extras, new IUploadCallback() {
            @Override
            public void onSuccess() {
                MetisLogger.d(TAG, String.format(StringFog.decrypt("")));
                recordSamplingData(StringFog.decrypt(""), null);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                MetisLogger.d(TAG, String.format(StringFog.decrypt(""), statusCode, message));
                recordSamplingData(StringFog.decrypt(""), message);
            }
        });
    }

    private void recordSamplingData(String step, String failReason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), step);
        params.put(StringFog.decrypt(""), failReason == null ? "" : failReason);
        params.put(StringFog.decrypt(""), mUuid);
        params.put(StringFog.decrypt(""), mTu);
        params.put(StringFog.decrypt(""), mPlacementId);
        params.put(StringFog.decrypt(""), mPlatform);
        params.put(StringFog.decrypt(""), mType);
        params.put(StringFog.decrypt(""), MetisLogger.isDebug());
        params.put(StringFog.decrypt(""), mBitmapStr == null ? 0 : mBitmapStr.length());
        params.put(StringFog.decrypt(""), BitMapUtil.Error != null ? BitMapUtil.Error : "");
        params.put(StringFog.decrypt(""), String.valueOf(mRatio));
        Metis.getInstance().onStatisticRecord(StringFog.decrypt(""), params);
    }

    public static class Builder {
        String mTu;
        String mPlacementId;
        String mPlatform;
        String mType;

        public Collector.Builder setTu(int tu) {
            this.mTu = String.valueOf(tu);
            return this;
        }

        public Collector.Builder setPid(String pid) {
            this.mPlacementId = pid;
            return this;
        }

        public Collector.Builder setPlatform(int platform) {
            this.mPlatform = String.valueOf(platform);
            return this;
        }

        public Collector.Builder setAdType(String adType) {
            this.mType = adType;
            return this;
        }

        public Collector build() {
            Collector collector = new Collector();
            collector.mTu = this.mTu;
            collector.mPlacementId = this.mPlacementId;
            collector.mPlatform = this.mPlatform;
            collector.mType = this.mType;
            return collector;
        }
    }
}
