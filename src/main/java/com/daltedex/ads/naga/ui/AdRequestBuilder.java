package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.RewardedVideoAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdRequestBuilder {
    public Context context;
    public RewardedAdForwarder callbackHolder;
    public int sdkVersion;
    public String slotId;

    public AdRequestBuilder(Context context, RewardedAdForwarder callbackHolder) {
        this.context = context;
        this.callbackHolder = callbackHolder;
    }

    public static String buildSignedParams(AdRequestBuilder builder, AdSession session, AdDetails previous, long startupAt) {
        Context applicationContext = builder.context;
        
        Map<String, String> params = new HashMap<>();
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();

            params.put(StringFog.decrypt(""), session.sessionId);
            params.put(StringFog.decrypt(""), session.getExtra(StringFog.decrypt("")));
            params.put(StringFog.decrypt(""), session.getExtra(StringFog.decrypt("")));
            params.put(StringFog.decrypt(""), session.getExtra(StringFog.decrypt("")));
            params.put(StringFog.decrypt(""), session.getExtra(StringFog.decrypt("")));
            String userDefinedStr = session.getExtra(StringFog.decrypt(""));
            if (userDefinedStr != null) {
                // every key of the JSON object is added with a prefix
                try {
                    JSONObject userDefined = new JSONObject(userDefinedStr);
                    Iterator<String> keys = userDefined.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(StringFog.decrypt("") + key, userDefined.optString(key));
                    }
                } catch (Exception ignored) {
                }
            }
            if (deviceInfo != null) {
                params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                params.put(StringFog.decrypt(""), applicationContext.getPackageName());
                params.put(StringFog.decrypt(""), deviceInfo.getAppVersion(applicationContext));
                params.put(StringFog.decrypt(""), session.getExtra(StringFog.decrypt("")));
                params.put(StringFog.decrypt(""), String.valueOf(1));
                params.put(StringFog.decrypt(""), android.os.Build.MANUFACTURER);
                params.put(StringFog.decrypt(""), android.os.Build.MODEL);
                params.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenWidth(applicationContext)));
                params.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenHeight(applicationContext)));
                params.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getDensity(applicationContext)));
                params.put(StringFog.decrypt(""), String.valueOf(1));
                params.put(StringFog.decrypt(""), android.os.Build.VERSION.RELEASE);
                params.put(StringFog.decrypt(""), deviceInfo.getLocale());
                params.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
            } else {
                throw new NullPointerException();
            }
        } catch (Throwable e) {
            // go on with the parameters collected so far
        }
        params.put(StringFog.decrypt(""), String.valueOf(startupAt));

        params.put(StringFog.decrypt(""), builder.slotId);
        params.put(StringFog.decrypt(""), String.valueOf(builder.sdkVersion));

        params.put(StringFog.decrypt(""), previous.iconUrl);
        String url = UrlUtils.appendParams(StringFog.decrypt(""), params);
        return url;
    }

    public final void notifyRewarded(final boolean isSkipped, final String adnSlotId, final int reward) {
        MainThread.post(new Runnable() {

            @Override
            public void run() {
                RewardedAdForwarder holder = callbackHolder;
                if (holder != null) {
                    RewardedVideoAd.AdListener listener = holder.listener;
                    if (listener != null) {
                        listener.onAdRewarded(isSkipped, adnSlotId, reward);
                    }
                }
            }
        });
    }
}
